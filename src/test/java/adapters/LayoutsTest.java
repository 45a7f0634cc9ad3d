/*
 * Robolectric tests that inflate the app's layouts with its theme and run three adapters against
 * them. Every view binding class is bound reflectively to its layout, the remaining layouts are
 * inflated on their own, and pinned drawable ids are checked. UnitListAdapter, LineAdapter and
 * ModuleAdapter are then checked for header rows, recycled rows and the empty offline case. One
 * shared inflater and a throwaway FrameLayout parent serve every test.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import sk.valretix.pmmonitoring.R;
import sk.valretix.tssmonitoring.BaseApp;
import sk.valretix.tssmonitoring.model.Units.Line;
import sk.valretix.tssmonitoring.model.Units.Unit;
import sk.valretix.tssmonitoring.model.UserInfo.MyCenter;

/**
 * Robolectric supplies the Android framework and the app's resources on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Wrapping the application in AppTheme lets the attributes that the layouts take from the
     * theme resolve during inflation.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Each binding with its layout; bind() throws if a view it reads is missing or of another class. */
    @Test
    public void everyBindingBindsItsLayout() throws Exception {
        // Each row pairs a binding's fully qualified class name with the layout id it binds. The
        // name is resolved at run time, so a renamed or removed binding fails here with
        // ClassNotFoundException.
        Object[][] bindings = {
            {"app.databinding.ArrowRowBinding", R.layout.list_item_module},
            {"app.databinding.BleConsoleBinding", R.layout.fragment_ble_console},
            {"app.databinding.CalendarDayBinding", R.layout.list_item_calendar_day},
            {"app.databinding.CarInfoBinding", R.layout.car_info},
            {"app.databinding.CenterItemBinding", R.layout.list_item_center},
            {"app.databinding.ConsoleLogItemBinding", R.layout.list_item_log_debug},
            {"app.databinding.EditDriveBinding", R.layout.fragment_edit_drive},
            {"app.databinding.FragmentMapUnitBinding", R.layout.fragment_map_unit},
            {"app.databinding.FragmentSettingsBinding", R.layout.fragment_settings},
            {"app.databinding.FragmentUnitListBinding", R.layout.fragment_unit_list},
            {"app.databinding.FuelingItemBinding", R.layout.list_item_velmetro},
            {"app.databinding.FunctionItemBinding", R.layout.list_item_function_debug},
            {"app.databinding.HistoryBinding", R.layout.fragment_history},
            {"app.databinding.LoginActivityBinding", R.layout.activity_login},
            {"app.databinding.MainActivityBinding", R.layout.activity_main},
            {"app.databinding.MapContainerBinding", R.layout.map_container},
            {"app.databinding.MapViewBinding", R.layout.map_view},
            {"app.databinding.ModuleActivityBinding", R.layout.activity_module},
            {"app.databinding.NameItemBinding", R.layout.name_item},
            {"app.databinding.NotificationBinding", R.layout.activity_notification},
            {"app.databinding.PasswordChangeBinding", R.layout.activity_password_change},
            {"app.databinding.StopRowBinding", R.layout.list_item_stop},
            {"app.databinding.TextViewBinding", R.layout.text_view},
            {"app.databinding.UnitBinding", R.layout.activity_unit},
            {"app.databinding.UnitItemBinding", R.layout.list_item_notification},
            {"app.databinding.UpdateBinding", R.layout.activity_update},
            {"databinding.AboutAppBinding", R.layout.activity_about_app},
            {"databinding.AddCustomDriveTypeBinding", R.layout.activity_add_custom_drive_type},
            {"databinding.CustomerListBinding", R.layout.activity_customer_list},
            {"databinding.DriveRowBinding", R.layout.list_item_drive},
            {"databinding.DriveTypeRowBinding", R.layout.list_item},
            {"databinding.DriveTypesBinding", R.layout.activity_drive_types},
            {"databinding.FragmentHistoryDetailBinding", R.layout.fragment_history_detail},
            {"databinding.FragmentHistoryMonthBinding", R.layout.fragment_history_month},
            {"databinding.FragmentMapMainBinding", R.layout.fragment_map_main},
            {"databinding.FragmentNotificationsBinding", R.layout.fragment_notifications},
            {"databinding.LineRowBinding", R.layout.list_item_line},
        };
        // The parent only supplies layout params: inflating with attachToRoot false keeps each
        // root detached, so one parent serves every layout.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        for (Object[] b : bindings) {
            Class<?> cls = Class.forName((String) b[0]);
            View root = inflater.inflate((int) b[1], parent, false);
            // bind is static, so it is invoked with a null receiver on the inflated root.
            Object binding = cls.getMethod("bind", View.class).invoke(null, root);
            // The bound views are public fields; the first must be a view of the layout.
            assertNotNull(b[0].toString(), cls.getFields()[0].get(binding));
        }
        // The layouts that no binding reads: the dialogs, the splash and the marker bitmaps.
        for (int layout : new int[] {R.layout.activity_splash, R.layout.pop_out_call, R.layout.pop_out_logout,
                R.layout.map_unit_marker, R.layout.map_detail_start, R.layout.map_detail_end, R.layout.map_detail_stop_pause}) {
            // These layouts are only inflated, which fails on a missing resource or an unknown
            // view class.
            assertNotNull(inflater.inflate(layout, parent, false));
        }
        // NotificationAdapter names these drawables by number.
        assertEquals(2131165377, R.drawable.icon_notification_alarm);
        assertEquals(2131165380, R.drawable.icon_notification_warning);
        // The id between the two pinned ones must still resolve to a drawable in the themed
        // context.
        assertNotNull(inflater.getContext().getDrawable(2131165378));
    }

    @Test
    public void unitListShowsHeadersAndUnits() {
        // The adapter takes one list that mixes a MyCenter and a Unit: position 0 is the centre's
        // header row and position 1 is the unit's row.
        Unit unit = new Unit();
        unit.setName("Avia");
        unit.setVehicleRegistration("BA123XY");
        UnitListAdapter adapter = new UnitListAdapter(
                new ArrayList<>(Arrays.asList(new MyCenter("1", "Stred", "Stred", 0), unit)));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        View header = adapter.getView(0, null, parent);
        View row = adapter.getView(1, null, parent);
        // The header row shows the centre's name, while the unit row shows the registration rather
        // than the unit's name.
        assertEquals("Stred", ((TextView) header.findViewById(R.id.name)).getText().toString());
        assertEquals("BA123XY", ((TextView) row.findViewById(R.id.SPZ)).getText().toString());
    }

    /** A row recycled from a driver with a phone for a line of another type shows that line's value only. */
    @Test
    public void aLineOfAnotherTypeShowsItsOwnValue() {
        LineAdapter adapter = new LineAdapter(null);
        // Lines are built with the deserializer Gson would use, from lenient JSON with unquoted
        // keys; the person line carries a phone, and the number line carries a plain value.
        Line.LineDeserializer lines = new Line.LineDeserializer();
        adapter.setLines(Arrays.asList(
                lines.deserialize(JsonParser.parseString("{key: Vodič, type: person, value: {name: Ivan, surname: Baláž, phone: '+421905111222'}}"), Line.class, null),
                lines.deserialize(JsonParser.parseString("{key: Nálož, type: number, value: 12}"), Line.class, null)));
        FrameLayout parent = new FrameLayout(inflater.getContext());
        // The row built for position 0, the person with a phone, is passed back as convertView for
        // position 1, as a list recycling its views would do.
        View row = adapter.getView(1, adapter.getView(0, null, parent), parent);

        assertEquals("12", ((TextView) row.findViewById(R.id.value_text)).getText().toString());
        // On reuse, both the call button and the click listener that the person row set must be
        // cleared.
        assertEquals(View.GONE, row.findViewById(R.id.call_button).getVisibility());
        assertFalse(row.findViewById(R.id.value_container).hasOnClickListeners());
    }

    /** Offline the module list shows the last module only: none when there are none. */
    @Test
    public void anEmptyModuleListHasNoRowOffline() {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        // Mode is set before the adapter is built, and the empty list is handed over afterwards.
        app.getMode().setValue("offline");
        ModuleAdapter adapter = new ModuleAdapter(app);
        adapter.setModules(new ArrayList<>());

        assertEquals(0, adapter.getCount());
    }
}
