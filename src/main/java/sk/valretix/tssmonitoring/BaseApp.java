package sk.valretix.tssmonitoring;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import di.ApplicationModule;
import network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.descriptors.LogCategoryDescriptor;
import sk.valretix.tssmonitoring.descriptors.LogLevelDescriptor;
import sk.valretix.tssmonitoring.descriptors.StringDescriptor;
import sk.valretix.tssmonitoring.model.Logs.Logs;
import sk.valretix.tssmonitoring.model.Requests.Logs.Device;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogsRequest;
import sk.valretix.tssmonitoring.model.Requests.Logs.MyLog;
import sk.valretix.tssmonitoring.model.UserInfo.LogLevel;
import sk.valretix.tssmonitoring.model.UserInfo.User;

/**
 * The application: the signed-in user, the online or offline mode, the log kept in the Room store
 * and sent to the server once the device is registered, and helpers the screens share.
 */
public class BaseApp extends Hilt_BaseApp {

    /** The application id; parts of the app differ between the builds that carry other ids. */
    public static String applicationId = "sk.valretix.pmmonitoring";

    LogDao logDao;
    ApiService repository;

    private final StringDescriptor mode = new StringDescriptor("online");
    private User user;
    private boolean deviceRegistered;

    public void log(String level, String category, String message) {
        log(level, category, message, null, null);
    }

    /** comment is an error text or HTTP code, payload a stack trace or error body; both may be null. */
    public void log(String level, String category, String message, String comment, String payload) {
        Log.d("BaseApp", level + " " + category + ": " + message);
        logDao.insertAll(new MyLog(System.currentTimeMillis() / 1000.0, new LogLevelDescriptor(level),
                new LogCategoryDescriptor(category), message, comment, payload));
    }

    public String getStackTraceString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    /** Whether a network is connected; the mode follows it. */
    public boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        mode.setValue(online ? "online" : "offline");
        return online;
    }

    /** "online" or "offline". */
    public StringDescriptor getMode() {
        return mode;
    }

    /** The language the user's account has, as the server's lang query takes it. */
    public String getLanguage() {
        return getSharedPreferences(ApplicationModule.PREFERENCES, MODE_PRIVATE).getString("sk.valretix.tssmonitoring.userLanguage", "en");
    }

    public User getUserInfo() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void clearSession() {
        user = null;
        deviceRegistered = false;
    }

    /** Called once the push token is registered; from then on the stored log goes to the server. */
    public void markDeviceRegistered() {
        deviceRegistered = true;
        sendLogs();
    }

    /**
     * Sends the stored entries of the levels that the user's account asks for, and deletes them
     * once the server has them.
     */
    void sendLogs() {
        if (!deviceRegistered || user == null || user.getLogLevels() == null || user.getLogLevels().isEmpty()) {
            return;
        }
        Set<String> levels = new HashSet<>();
        for (LogLevel level : user.getLogLevels()) {
            levels.add(level.name().toLowerCase(Locale.ROOT));
        }
        List<MyLog> logs = logDao.getLogs(levels);
        if (logs.isEmpty()) {
            return;
        }
        Device device = new Device("android", Build.VERSION.RELEASE, Build.MANUFACTURER, Build.MODEL, Build.DEVICE, "1.5.1", applicationId);
        repository.sendLogs(new LogsRequest(device, logs)).enqueue(new Callback<Logs>() {
            @Override
            public void onFailure(Call<Logs> call, Throwable t) {
                Log.w("BaseApp", "Logs not sent, kept for the next time", t);
            }

            @Override
            public void onResponse(Call<Logs> call, Response<Logs> response) {
                if (response.isSuccessful()) {
                    logDao.deleteLogs(logs);
                }
            }
        });
    }

    public boolean hasPermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** A distance in kilometres, e.g. "12.3 km". */
    public String formatDistance(Double kilometres) {
        return String.format(Locale.getDefault(), "%.1f km", kilometres == null ? 0.0 : kilometres);
    }

    /** A map marker drawn from a layout: its icon, tinted with color where one is given, and title. */
    public Bitmap createMarkerBitmap(int layoutRes, int drawableRes, String title, Integer color) {
        View marker = LayoutInflater.from(this).inflate(layoutRes, null);
        ImageView icon = marker.findViewById(R.id.icon);
        icon.setImageResource(drawableRes);
        if (color != null) {
            icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        TextView text = marker.findViewById(R.id.title);
        if (text != null) {
            text.setText(title);
        }
        return draw(marker);
    }

    public Bitmap createStopMarkerBitmap(int layoutRes, int drawableRes, int color) {
        return createMarkerBitmap(layoutRes, drawableRes, null, color);
    }

    private static Bitmap draw(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
