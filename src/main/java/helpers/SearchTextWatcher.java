/*
 * Only two of the four drawer callbacks do work, the state change and the open; the slide and
 * close callbacks are empty. The views and the adapter come from the constructor and are kept in
 * final fields.
 */
package helpers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import adapters.ModuleAdapter;

/**
 * When the menu drawer starts to open, the unit search gives up its focus and keyboard; once open,
 * the module list is redrawn for the current online or offline mode.
 */
public class SearchTextWatcher implements DrawerLayout.DrawerListener {

    private final EditText searchField;

    private final RadioGroup viewModeGroup;

    private final ModuleAdapter moduleAdapter;

    public SearchTextWatcher(EditText searchField, RadioGroup viewModeGroup, ModuleAdapter moduleAdapter) {
        this.searchField = searchField;
        this.viewModeGroup = viewModeGroup;
        this.moduleAdapter = moduleAdapter;
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
        // Called once the drawer is fully open, so the rows are rebuilt on each opening rather
        // than while the drawer slides.
        moduleAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Only the start of a drag gets past this check; settling, idle, and an open started from
        // code pass through untouched.
        if (newState != DrawerLayout.STATE_DRAGGING) {
            return;
        }
        // Falls back to the radio group when there is no search field; the chosen view supplies
        // both the service context and the window token that hideSoftInputFromWindow needs.
        View focused = searchField != null ? searchField : viewModeGroup;
        focused.clearFocus();
        InputMethodManager keyboard = (InputMethodManager) focused.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
