/*
 * Shows a unit's function list and a live console log while the fragment is visible. A Runnable
 * re-reads function states from the UART scanner every 2 seconds between onResume and onPause. It
 * stops on its own once the scanner returns null. The fragment registers itself as the scanner's
 * console-log listener and as the function adapter's listener. Each incoming log is appended to a
 * log adapter that is kept across view rebuilds.
 */
package app.velmetro;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.BleConsoleBinding;

import adapters.ConsoleLogAdapter;
import adapters.FunctionAdapter;

import java.util.List;

import javax.inject.Inject;

import listeners.ConsoleLogListener;

import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.model.Requests.Logs.ConsoleLog;
import sk.valretix.tssmonitoring.model.Units.Function;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;

public class UnitLogFragment extends Hilt_UnitLogFragment implements ConsoleLogListener {

    private final Handler handler = new Handler();
    @Inject
    UartDeviceScanner uartScanner;
    @Inject
    BaseApp app;
    @Inject
    public FunctionAdapter functionsAdapter;

    private UnitActivity activity;

    public ConsoleLogAdapter logsAdapter;

    /**
     * Each run applies the scanner's function states to the activity's unit and schedules the next
     * run 2000 ms later. A null result ends the cycle until the next onResume.
     */
    private final Runnable pollTask = new Runnable() {
        @Override public void run() {
            List<Function> updated = uartScanner.applyFunctionStates(activity.getUnit());
            if (updated == null) return;
            functionsAdapter.updateFunctions(updated);
            handler.postDelayed(this, 2000);
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Removes a pending run so polling does not continue while the fragment is paused.
        handler.removeCallbacks(pollTask);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(pollTask);
    }

    @Override
    public void onConsoleLog(ConsoleLog log) {
            // Appends the log and refreshes the whole list; the log adapter must already exist,
            // which onCreateView ensures.
            logsAdapter.addLog(log);
            logsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (UnitActivity) getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BleConsoleBinding binding = BleConsoleBinding.inflate(inflater, container, false);

        // get functions list
        functionsAdapter.setFunctions(activity.getUnit().getFunctions());
        functionsAdapter.setListener(this);

        // display functions list
        binding.listView.setAdapter(functionsAdapter);

        // The function adapter becomes the scanner's logger only when none is set, so an existing
        // logger is never replaced when the view is rebuilt.
        if (uartScanner.getLogger() == null) {
            uartScanner.setLogger(functionsAdapter);
        }
        functionsAdapter.notifyDataSetChanged();
        // display old logs
        if(logsAdapter == null)
            logsAdapter = new ConsoleLogAdapter();

        // The log adapter is created once and reused, so logs received before a view rebuild stay
        // listed.
        binding.listViewLogs.setAdapter(logsAdapter);

        // set listener fo new logs
        uartScanner.setListener(this);

        // Dismisses the loading dialog once the lists are bound.
        activity.getLoadingDialog().dismiss();
        return binding.getRoot();
    }
}
