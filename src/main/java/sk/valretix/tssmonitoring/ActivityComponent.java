package sk.valretix.tssmonitoring;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import sk.valretix.tssmonitoring.activities.AboutAppActivityInjector;
import sk.valretix.tssmonitoring.activities.AddCustomDriveTypeActivityComponent;
import sk.valretix.tssmonitoring.activities.CustomerListActivityComponent;
import sk.valretix.tssmonitoring.activities.DriveTypesActivityComponent;
import sk.valretix.tssmonitoring.activities.LoginActivityComponent;
import sk.valretix.tssmonitoring.activities.MainActivityInjector;
import sk.valretix.tssmonitoring.activities.ModuleActivityComponent;
import sk.valretix.tssmonitoring.activities.NotificationActivityComponent;
import sk.valretix.tssmonitoring.activities.PasswordChangeActivityComponent;
import sk.valretix.tssmonitoring.activities.SplashActivityComponent;
import sk.valretix.tssmonitoring.activities.UnitActivityComponent;
import sk.valretix.tssmonitoring.activities.UpdateActivityComponent;

/**
 * An activity's component: it injects each activity that its Hilt base hands it, and builds the
 * fragment components.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, AboutAppActivityInjector, AddCustomDriveTypeActivityComponent,
        CustomerListActivityComponent, DriveTypesActivityComponent, LoginActivityComponent, MainActivityInjector,
        ModuleActivityComponent, NotificationActivityComponent, PasswordChangeActivityComponent,
        SplashActivityComponent, UnitActivityComponent, UpdateActivityComponent {
}
