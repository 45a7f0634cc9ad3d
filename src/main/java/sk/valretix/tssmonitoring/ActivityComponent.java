package sk.valretix.tssmonitoring;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import sk.valretix.tssmonitoring.activities.AboutAppActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.AddCustomDriveTypeActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.CustomerListActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.DriveTypesActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.LoginActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.MainActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.ModuleActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.NotificationActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.PasswordChangeActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.SplashActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.UnitActivity_GeneratedInjector;
import sk.valretix.tssmonitoring.activities.UpdateActivity_GeneratedInjector;

/**
 * An activity's component: it injects each activity that its Hilt base hands it, and builds the
 * fragment components.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint, AboutAppActivity_GeneratedInjector,
        AddCustomDriveTypeActivity_GeneratedInjector, CustomerListActivity_GeneratedInjector,
        DriveTypesActivity_GeneratedInjector, LoginActivity_GeneratedInjector, MainActivity_GeneratedInjector,
        ModuleActivity_GeneratedInjector, NotificationActivity_GeneratedInjector,
        PasswordChangeActivity_GeneratedInjector, SplashActivity_GeneratedInjector, UnitActivity_GeneratedInjector,
        UpdateActivity_GeneratedInjector {
}
