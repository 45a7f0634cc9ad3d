/*
 * Builds the app's object graph for Hilt and hands those objects to the application, activities,
 * fragments and view models. An application-wide component creates shared services on first
 * request: database, preferences, two HTTP clients, two ApiService instances, repositories,
 * BaseApp and a device scanner. Nested components for the retained scope, each activity, each
 * fragment and each view model hold references to their parents, so a fragment reaches singletons
 * through singletonCImpl. Each binding is resolved by a SwitchingProvider whose integer id picks
 * the factory method, and a DoubleCheck wrapper caches the result wherever one instance per
 * component is wanted. Construction goes through Builder, which requires the context module; after
 * that, injection methods only read providers and set members.
 */
package sk.valretix.tssmonitoring;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import di.AuthenticatedClientFactory;
import di.ApiServiceFactory;
import di.ApplicationModule;
import di.FunctionAdapterFactory;
import di.AppDatabaseFactory;
import di.BaseAppFactory;
import di.DatabaseModule;
import di.GsonFactory;
import di.LogDaoFactory;
import di.NetworkModule;
import di.RepositoryFactory;
import di.LoginClientFactory;
import di.SharedPreferencesFactory;

import java.util.Map;
import java.util.Set;


import network.ApiService;
import network.LocalRepository;
import network.SettingsRepository;

import dialogs.LoadingDialog;

import viewmodelkeys.FuelingsViewModelKey;
import viewmodelkeys.NotificationsViewModelKey;

import adapters.CalendarAdapter;
import adapters.DriveStopAdapter;
import adapters.FuelingAdapter;
import adapters.ModuleAdapter;

import app.velmetro.DriveCalendarFragment;
import app.velmetro.DriveCalendarFragment_MembersInjector;
import app.velmetro.DriveDetailFragment;
import app.velmetro.DriveDetailFragment_MembersInjector;
import app.velmetro.DriveEditFragment;
import app.velmetro.DriveEditFragment_MembersInjector;
import app.velmetro.DrivesFragment;
import app.velmetro.DrivesFragment_MembersInjector;
import app.velmetro.VelmetroFragment;
import app.velmetro.NotificationsFragment;
import fragments.NotificationsFragment_MembersInjector;
import app.velmetro.VelmetroFragment_MembersInjector;
import app.velmetro.VehicleMapFragment_MembersInjector;
import app.velmetro.UnitLogFragment;
import app.velmetro.UnitLogFragment_MembersInjector;
import app.velmetro.VehicleMapFragment;

import sk.valretix.tssmonitoring.activities.AboutAppActivity;
import sk.valretix.tssmonitoring.activities.AboutAppActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.AddCustomDriveTypeActivity;
import sk.valretix.tssmonitoring.activities.AddCustomDriveTypeActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.BaseActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.CustomerListActivity;
import sk.valretix.tssmonitoring.activities.CustomerListActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.DriveTypesActivity;
import sk.valretix.tssmonitoring.activities.DriveTypesActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.LoginActivity;
import sk.valretix.tssmonitoring.activities.LoginActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.MainActivity;
import sk.valretix.tssmonitoring.activities.MainActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.ModuleActivity;
import sk.valretix.tssmonitoring.activities.ModuleActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.NotificationActivity;
import sk.valretix.tssmonitoring.activities.NotificationActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.PasswordChangeActivity;
import sk.valretix.tssmonitoring.activities.PasswordChangeActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.SplashActivity;
import sk.valretix.tssmonitoring.activities.SplashActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.UnitActivity;
import sk.valretix.tssmonitoring.activities.UnitActivity_MembersInjector;
import sk.valretix.tssmonitoring.activities.UpdateActivity;
import sk.valretix.tssmonitoring.activities.UpdateActivity_MembersInjector;
import sk.valretix.tssmonitoring.fragments.main.MainMapFragment;
import sk.valretix.tssmonitoring.fragments.main.MainMapFragment_MembersInjector;
import sk.valretix.tssmonitoring.model.Requests.Logs.LogDao;
import sk.valretix.tssmonitoring.utils.AppDatabase;
import sk.valretix.tssmonitoring.utils.UartDeviceScanner;
import sk.valretix.tssmonitoring.viewModels.FuelingsViewModel;
import sk.valretix.tssmonitoring.viewModels.NotificationsViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * The suppressions cover the unchecked (T) casts in every SwitchingProvider.get() and the raw
 * Provider casts used to put typed view-model providers into a Provider<ViewModel> map.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerApplicationComponent extends ApplicationComponentBase {
    // Passed into every SwitchingProvider and child component so they all read the same singleton
    // provider fields; no nested class builds its own copy of a shared service.
    private final DaggerApplicationComponent singletonCImpl = this;

    // The four modules are kept because the provide methods and SwitchingProvider pass them to
    // static factory calls on every uncached request, for example
    // FunctionAdapterFactory.provide(applicationModule) on each UnitActivity injection.
    private final DatabaseModule databaseModule;

    private final ApplicationContextModule contextModule;

    private final NetworkModule networkModule;

    private final ApplicationModule applicationModule;

    // Every provider field is assigned exactly once in initialize(), which the constructor calls,
    // so the fields are non-null for any code that runs after construction.
    private Provider<AppDatabase> appDatabaseProvider;

    // Id 5: the ApiService built on the login client; only LocalRepository and LoginActivity
    // receive it.
    private Provider<ApiService> remoteRepositoryProvider;

    private Provider<SharedPreferences> sharedPreferencesProvider;

    // Id 6: built from networkModule alone, with no other provider as input, so it sits at the
    // bottom of the id 5 chain.
    private Provider<OkHttpClient> loginClientProvider;

    private Provider<Gson> gsonProvider;

    private Provider<SettingsRepository> settingsRepositoryProvider;

    private Provider<LocalRepository> localRepositoryProvider;

    // Id 2: needs the local and settings repositories, so the first request for it pulls in ids 3
    // to 8.
    private Provider<OkHttpClient> authenticatedClientProvider;

    // Id 1: the ApiService given to BaseApp, most activities and fragments, and both view models.
    private Provider<ApiService> repositoryProvider;

    // Id 9: comes from BaseAppFactory with the application context, not from the object passed to
    // inject(BaseApp).
    private Provider<BaseApp> baseAppProvider;

    // Id 10: one scanner per component, shared by MainActivity, VehicleMapFragment and
    // UnitLogFragment.
    private Provider<UartDeviceScanner> uartDeviceScannerProvider;

    // Private, so Builder.build() is the only caller, and it supplies four non-null modules. The
    // modules are stored before initialize() runs, so the provide methods can read them whenever a
    // provider is first asked.
    private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
                                       ApplicationContextModule contextModuleParam, DatabaseModule databaseModuleParam,
                                       NetworkModule networkModuleParam) {

        this.databaseModule = databaseModuleParam;
        this.contextModule = contextModuleParam;
        this.networkModule = networkModuleParam;
        this.applicationModule = applicationModuleParam;
        // initialize() only creates providers; no database, client or repository is built until a
        // provider's first get().
        initialize(applicationModuleParam, contextModuleParam, databaseModuleParam, networkModuleParam);
    }

    // Builds a new LocalRepository on every call; callers go through localRepositoryProvider,
    // which is wrapped by DoubleCheck in initialize(), rather than calling this directly.
    private LocalRepository provideLocalRepository() {
        return new LocalRepository(singletonCImpl.sharedPreferencesProvider.get(),
                singletonCImpl.remoteRepositoryProvider.get());
    }

    // This ApiService uses the login client, not the authenticated one. Using
    // authenticatedClientProvider here would form the loop local repository → this service →
    // authenticated client → local repository. That loop would make the DoubleCheck provider call
    // itself recursively, which throws.
    private ApiService provideRemoteRepository() {
        return ApiServiceFactory.provide(networkModule, singletonCImpl.loginClientProvider.get(),
                singletonCImpl.gsonProvider.get());
    }

    // Shares the one cached SharedPreferences with LocalRepository and every injected screen,
    // because the provider behind it is cached.
    private SettingsRepository provideSettingsRepository() {
        return new SettingsRepository(singletonCImpl.sharedPreferencesProvider.get());
    }

    // Opened on the application context, not an activity. It is first built when provideLogDao()
    // runs inside injectApp, since that is the only reader of appDatabaseProvider.
    private AppDatabase provideAppDatabase() {
        return AppDatabaseFactory.provide(databaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    // Depends on the local and settings repositories, so the first call to authenticatedClientProvider also builds
    // SharedPreferences, Gson, the id 6 provider and the remote ApiService below them.
    private OkHttpClient provideAuthenticatedClient() {
        return AuthenticatedClientFactory.provide(networkModule, singletonCImpl.localRepositoryProvider.get(),
                singletonCImpl.settingsRepositoryProvider.get());
    }

    // This is the ApiService most screens receive through repositoryProvider; it sits on
    // authenticatedClientProvider, not on the id 6 provider that remoteRepositoryProvider uses, so the two
    // ApiService providers are built from different chains.
    private ApiService provideRepository() {
        return RepositoryFactory.provide(networkModule, singletonCImpl.authenticatedClientProvider.get(),
                singletonCImpl.gsonProvider.get());
    }

    // Built on the first get() through SharedPreferencesFactory with the application context;
    // every later request returns that cached object.
    private SharedPreferences provideSharedPreferences() {
        return SharedPreferencesFactory.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    // Uses the application context from the context module, so the binding does not depend on any
    // activity being alive.
    private BaseApp provideBaseApp() {
        return BaseAppFactory.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    // The scanner gets the application context, so the single cached instance is not tied to
    // whichever activity or fragment first asks for it.
    private UartDeviceScanner provideUartDeviceScanner() {
        return new UartDeviceScanner(ApplicationContextModule_ProvideContextFactory.provideContext(contextModule));
    }

    // Not cached: each call asks LogDaoFactory again, but always with the one cached AppDatabase.
    // injectApp is the only caller.
    private LogDao provideLogDao() {
        return LogDaoFactory.provide(databaseModule, appDatabaseProvider.get());
    }

    // Runs from Hilt_BaseApp.onCreate() before activities are created, so it makes the first
    // requests on both the database and the network chains.
    private BaseApp injectApp(BaseApp instance) {
        // provideLogDao() runs first, so AppDatabase (id 0) is opened before any network object
        // exists.
        BaseApp_MembersInjector.injectLogDao(instance, provideLogDao());
        // On a fresh component this get() enters ids 1, 2, 3, 4, 5, 6, 7, 8 in that order. The
        // objects finish in the order 4, 6, 7, 5, 3, 8, 2, 1, and the second Gson request inside
        // provideRepository hits the cache.
        BaseApp_MembersInjector.injectRepository(instance, repositoryProvider.get());
        return instance;
    }

    private void initialize(final ApplicationModule applicationModuleParam,
                            final ApplicationContextModule contextModuleParam, final DatabaseModule databaseModuleParam,
                            final NetworkModule networkModuleParam) {
        // Each SwitchingProvider is wrapped by DoubleCheck.provider, and every consumer shares that wrapped
        // provider, so each object is made at most once per component.
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 0));
        // SwitchingProvider reads the other provider fields only inside get(), so the assignment
        // order here does not change any value. What matters is that every field is set before the
        // constructor returns. The order still lists each dependency before its users: 6 and 7
        // before 5, 4 and 5 before 3, 3 and 8 before 2.
        this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 4));
        this.loginClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 6));
        this.gsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 7));
        this.remoteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 5));
        this.localRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocalRepository>(singletonCImpl, 3));
        this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepository>(singletonCImpl, 8));
        // Both authenticatedClientProvider and loginClientProvider produce OkHttpClient but through different factories (ids
        // 2 and 6); swapping them would change which client the services sit on.
        this.authenticatedClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
        this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiService>(singletonCImpl, 1));
        // Ids 9 and 10 depend only on the context and application modules, so requesting them
        // never builds anything on the network chain.
        this.baseAppProvider = DoubleCheck.provider(new SwitchingProvider<BaseApp>(singletonCImpl, 9));
        this.uartDeviceScannerProvider = DoubleCheck.provider(new SwitchingProvider<UartDeviceScanner>(singletonCImpl, 10));
    }

    // The only public way to create the component; Hilt_BaseApp calls it from the
    // ComponentSupplier it hands to ApplicationComponentManager.
    public static Builder builder() {
        return new Builder();
    }

    // Members are set on the object passed in; the component keeps no reference to that BaseApp
    // afterwards.
    @Override
    public void inject(BaseApp app) {
        injectApp(app);
    }

    // Each call returns a new builder, and each of its build() calls returns a new
    // ActivityRetainedCImpl, all sharing this singleton component.
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder(singletonCImpl);
    }

    // Only the context module has a setter, so the application, database and network modules are
    // always default-constructed in build().
    public static final class Builder {
        private ApplicationModule applicationModule;

        private ApplicationContextModule contextModule;

        private DatabaseModule databaseModule;

        private NetworkModule networkModule;

        /**
         * Private so that builder() is the only way to obtain an instance.
         */
        private Builder() {
        }

        /**
         * The context module is the one required input; the value is passed through Preconditions.checkNotNull
         * before it is stored.
         */
        public Builder contextModule(ApplicationContextModule contextModule) {
            this.contextModule = Preconditions.checkNotNull(contextModule);
            return this;
        }

        /**
         * Modules with no-argument constructors are created here when not set; only the context
         * module must be supplied, and Preconditions.checkBuilderRequirement checks that it was, so build() fails when
         * contextModule was never called.
         */
        public ApplicationComponentBase build() {
            // Defaults are created only when the field is null. A second build() on the same
            // Builder reuses the modules from the first call, and both components then share those
            // module objects.
            if (applicationModule == null) {
                this.applicationModule = new ApplicationModule();
            }
            Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DaggerApplicationComponent(applicationModule, contextModule, databaseModule,
                    networkModule);
        }
    }

    // One class serves all eleven singleton bindings: the id given at construction picks the
    // factory in get(). The provider keeps no result itself, leaving caching to the DoubleCheck
    // wrapper around it.
    private static final class SwitchingProvider<T> implements Provider<T> {
        private final DaggerApplicationComponent singletonCImpl;

        /**
         * Valid values are 0 to 10, fixed by the calls in initialize().
         */
        private final int id;

        SwitchingProvider(DaggerApplicationComponent singletonCImpl, int id) {
            this.singletonCImpl = singletonCImpl;
            this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Ids 1 and 5 both yield ApiService, and 2 and 6 both yield OkHttpClient; they come from
            // different factories and inputs, so they are different instances.
            switch (id) {
                // Reached only through provideLogDao(), since no screen asks for the database
                // directly.
                case 0:  // AppDatabase
                    return (T) singletonCImpl.provideAppDatabase();

                case 1:  // ApiService
                    return (T) singletonCImpl.provideRepository();

                // Asking for the authenticated client starts both the local repository chain and
                // the settings repository.
                case 2:
                    return (T) singletonCImpl.provideAuthenticatedClient();

                case 3:  // LocalRepository
                    return (T) singletonCImpl.provideLocalRepository();

                case 4:  // SharedPreferences
                    return (T) singletonCImpl.provideSharedPreferences();

                case 5:  // ApiService
                    return (T) singletonCImpl.provideRemoteRepository();

                // Built straight from the module with no other provider, unlike id 2.
                case 6:
                    return (T) LoginClientFactory.provide(singletonCImpl.networkModule);

                case 7:  // Gson
                    // Gson also comes straight from the module, and the single cached instance is
                    // shared by both ApiService factories (ids 1 and 5).
                    return (T) GsonFactory.provide(singletonCImpl.networkModule);

                case 8:  // SettingsRepository
                    return (T) singletonCImpl.provideSettingsRepository();

                case 9:  // BaseApp
                    return (T) singletonCImpl.provideBaseApp();

                case 10:  // UartDeviceScanner
                    return (T) singletonCImpl.provideUartDeviceScanner();

                // Reached only if a provider is built with an id outside 0 to 10; the id is
                // carried in the AssertionError message.
                default:
                    throw new AssertionError(id);
            }
        }
    }

    // Holds only the singleton reference, so build() can be called any number of times; each call
    // yields a separate retained component.
    private static final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final DaggerApplicationComponent singletonCImpl;

        private ActivityRetainedComponentBuilder(DaggerApplicationComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    // A component kept per retained scope; it holds one cached provider for the object returned by
    // getActivityRetainedLifecycle(), and each activity component created through
    // activityComponentBuilder() shares it.
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Raw Provider whose value getActivityRetainedLifecycle() casts to
         * ActivityRetainedLifecycle; it is assigned once, in initialize().
         */
        private Provider retainedComponentProvider;

        private ActivityRetainedCImpl(DaggerApplicationComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            // Runs in the constructor so the lifecycle provider exists before any caller can reach
            // getActivityRetainedLifecycle().
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Wrapped by DoubleCheck, so getActivityRetainedLifecycle() returns the same object for the life of this retained
            // component.
            this.retainedComponentProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return ((ActivityRetainedLifecycle) retainedComponentProvider.get());
        }

        /**
         * A new builder per call. Every activity component built from it points back at this
         * retained component and at the same singleton component.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Only id 0, the retained lifecycle object, is defined here; any other id throws
         * AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DaggerApplicationComponent singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(DaggerApplicationComponent singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // newInstance() makes a new lifecycle object on each call; only the
                        // DoubleCheck wrapper in initialize() limits it to one.
                        return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // The activity must be set through activity() before build(); build() checks it with Preconditions.checkBuilderRequirement and
    // fails otherwise.
    private static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Stays null until activity() is called; build() passes it unchanged into ActivityCImpl,
         * where the LoadingDialog is built on it.
         */
        private Activity activity;

        private ActivityCBuilder(DaggerApplicationComponent singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity is rejected here at once with NullPointerException, before build()
            // is ever reached.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    // Per-activity component: it injects activities, hands out fragment builders and builds the
    // view-model factory. The only object it caches is the LoadingDialog; everything else comes
    // from singleton providers or is built new on each request.
    private static final class ActivityCImpl extends ActivityComponent {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        /**
         * Kept so provideLoadingDialog() can build the dialog on this activity rather than on the
         * application context.
         */
        private final Activity activity;

        private Provider<LoadingDialog> loadingDialogProvider;

        private ActivityCImpl(DaggerApplicationComponent singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activity = activityParam;

            initialize(activityParam);
        }

        /**
         * Not cached, so every call builds a new adapter; each receives the one BaseApp from
         * baseAppProvider.
         */
        private ModuleAdapter provideModuleAdapter() {
            return new ModuleAdapter(singletonCImpl.baseAppProvider.get());
        }

        private LoadingDialog provideLoadingDialog() {
            // Each call makes a new dialog on this activity. Only the DoubleCheck in initialize()
            // keeps it to one per activity component, so a second activity gets its own component
            // and its own dialog.
            return new LoadingDialog(activity);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final Activity activityParam) {
            this.loadingDialogProvider = DoubleCheck.provider(new SwitchingProvider<LoadingDialog>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
        }

        /**
         * Each inject overload forwards to a private method that sets that activity's members in
         * place; the returned instance is ignored.
         */
        @Override
        public void inject(ModuleActivity moduleActivity) {
            injectModuleActivity(moduleActivity);
        }

        @Override
        public void inject(AddCustomDriveTypeActivity addCustomDriveTypeActivity) {
            injectAddCustomDriveTypeActivity(addCustomDriveTypeActivity);
        }

        @Override
        public void inject(CustomerListActivity customerListActivity) {
            injectCustomerListActivity(customerListActivity);
        }

        @Override
        public void inject(DriveTypesActivity driveTypesActivity) {
            injectDriveTypesActivity(driveTypesActivity);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMainActivity(mainActivity);
        }

        @Override
        public void inject(UpdateActivity updateActivity) {
            injectUpdateActivity(updateActivity);
        }

        @Override
        public void inject(UnitActivity unitActivity) {
            injectUnitActivity(unitActivity);
        }

        @Override
        public void inject(SplashActivity splashActivity) {
            injectSplashActivity(splashActivity);
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        @Override
        public void inject(AboutAppActivity aboutAppActivity) {
            injectAboutAppActivity(aboutAppActivity);
        }

        @Override
        public void inject(PasswordChangeActivity passwordChangeActivity) {
            injectPasswordChangeActivity(passwordChangeActivity);
        }

        @Override
        public void inject(NotificationActivity notificationActivity) {
            injectNotificationActivity(notificationActivity);
        }

        /**
         * A new builder per call; every fragment component built from it shares this activity
         * component.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Combines the application context, the set of view-model keys, and a builder for
         * view-model components; fragments reuse this through FragmentCImpl.getHiltInternalFactoryFactory().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new InternalFactoryFactory, a new key set and a new ViewModelCBuilder are made on
            // every call; nothing is kept between calls.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.contextModule), getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * The initial size 2 matches the two keys added; the keys added here must line up with the
         * entries in ViewModelCImpl.getHiltViewModelMap().
         */
        public Set<String> getViewModelKeys() {
            return SetBuilder.<String>newSetBuilder(2).add(FuelingsViewModelKey.key()).add(NotificationsViewModelKey.key()).build();
        }

        /**
         * The only activity injection here without the BaseActivity_MembersInjector step; it gets
         * preferences and BaseApp through its own injector.
         */
        private SplashActivity injectSplashActivity(SplashActivity instance) {
            SplashActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            SplashActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private UnitActivity injectUnitActivity(UnitActivity instance) {
            // Every activity first receives SharedPreferences through BaseActivity_MembersInjector;
            // subclass injectors may set the same cached instance again, which is harmless since
            // the provider returns the same object.
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            UnitActivity_MembersInjector.injectUnitApi(instance, singletonCImpl.repositoryProvider.get());
            UnitActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            UnitActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            // Returns this activity component's single dialog; the same object is handed to any
            // later request within this activity.
            UnitActivity_MembersInjector.injectProgressDialog(instance, loadingDialogProvider.get());
            // FunctionAdapterFactory is called directly, not through a cached provider, so the
            // factory runs again on each UnitActivity injection.
            UnitActivity_MembersInjector.injectFunctionAdapter(instance, FunctionAdapterFactory.provide(singletonCImpl.applicationModule));
            return instance;
        }

        /**
         * Receives only preferences and BaseApp, so injecting it builds nothing on the network
         * chain unless BaseApp's provider does.
         */
        private UpdateActivity injectUpdateActivity(UpdateActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            UpdateActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private AboutAppActivity injectAboutAppActivity(AboutAppActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            AboutAppActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private AddCustomDriveTypeActivity injectAddCustomDriveTypeActivity(
                AddCustomDriveTypeActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            // Gets the authenticated ApiService (id 1) and the activity's shared LoadingDialog.
            AddCustomDriveTypeActivity_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            AddCustomDriveTypeActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            AddCustomDriveTypeActivity_MembersInjector.injectProgressDialog(instance, loadingDialogProvider.get());
            return instance;
        }

        private CustomerListActivity injectCustomerListActivity(CustomerListActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            CustomerListActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private DriveTypesActivity injectDriveTypesActivity(DriveTypesActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            DriveTypesActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            // LoginActivity is the only screen given remoteRepositoryProvider (id 5), the
            // ApiService on the login client. On a fresh component, fetching it builds only ids 5,
            // 6 and 7, not the local or settings repositories.
            LoginActivity_MembersInjector.injectRepository(instance, singletonCImpl.remoteRepositoryProvider.get());
            LoginActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            LoginActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
            LoginActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private PasswordChangeActivity injectPasswordChangeActivity(PasswordChangeActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            // Uses the authenticated ApiService (id 1), unlike LoginActivity, so a first request
            // here builds ids 1 to 8.
            PasswordChangeActivity_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            PasswordChangeActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            PasswordChangeActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
            PasswordChangeActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        /**
         * The widest injection among the activities here: seven members, including an uncached
         * ModuleAdapter and the shared scanner.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            MainActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            MainActivity_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            // A new ModuleAdapter for each MainActivity injection, since provideModuleAdapter
            // is not cached.
            MainActivity_MembersInjector.injectModuleAdapter(instance, provideModuleAdapter());
            MainActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            MainActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
            // The UartDeviceScanner is the same cached object that VehicleMapFragment and
            // UnitLogFragment receive, so all three see one scanner.
            MainActivity_MembersInjector.injectBluetoothHelper(instance, singletonCImpl.uartDeviceScannerProvider.get());
            return instance;
        }

        private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            NotificationActivity_MembersInjector.injectLoadingDialog(instance, loadingDialogProvider.get());
            NotificationActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        /**
         * Gets preferences twice, once through the base injector and once through its own, plus
         * the authenticated ApiService and BaseApp.
         */
        private ModuleActivity injectModuleActivity(ModuleActivity instance) {
            BaseActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            ModuleActivity_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            ModuleActivity_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            ModuleActivity_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        /**
         * Resolves activity-scoped bindings through activityCImpl; id 0 is the LoadingDialog, and
         * any other id throws AssertionError.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DaggerApplicationComponent singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ActivityCImpl activityCImpl;

            private final int id;

            SwitchingProvider(DaggerApplicationComponent singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                              int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.activityCImpl = activityCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  // LoadingDialog
                        return (T) activityCImpl.provideLoadingDialog();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // The SavedStateHandle must be set through savedStateHandle() before build(), which checks it; one view-model
    // component is built per handle.
    private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Null until savedStateHandle() is called; a null handle is rejected there with
         * NullPointerException.
         */
        private SavedStateHandle savedStateHandle;

        /**
         * Holds the retained component rather than an activity component, so view models built
         * here cannot receive activity-scoped objects such as LoadingDialog.
         */
        private ViewModelCBuilder(DaggerApplicationComponent singletonCImpl,
                                  ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandleParam) {
            this.savedStateHandle = Preconditions.checkNotNull(savedStateHandleParam);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle);
        }
    }

    // View-model providers here are not wrapped by DoubleCheck, so each get() builds a new view model;
    // keeping one instance is left to the platform's view-model store.
    private static final class ViewModelCImpl extends ViewModelComponent {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl = this;

        private Provider<FuelingsViewModel> fuelingsViewModelProvider;

        private Provider<NotificationsViewModel> notificationsViewModelProvider;

        private ViewModelCImpl(DaggerApplicationComponent singletonCImpl,
                               ActivityRetainedCImpl activityRetainedCImpl,
                               SavedStateHandle savedStateHandleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            initialize(savedStateHandleParam);

        }

        /**
         * Each call builds a new view model around the one cached authenticated ApiService (id 1).
         */
        private FuelingsViewModel createFuelingsViewModel() {
            return new FuelingsViewModel(singletonCImpl.repositoryProvider.get());
        }

        private NotificationsViewModel createNotificationsViewModel() {
            return new NotificationsViewModel(singletonCImpl.repositoryProvider.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam) {
            // Ids 0 and 1 here belong to ViewModelCImpl's own SwitchingProvider and have no link
            // to the singleton ids of the same value.
            this.fuelingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.notificationsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are the fully qualified class names of the two view models, and the size hint 2
            // matches the two puts. A new map is built on each call.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(2).put("sk.valretix.tssmonitoring.viewModels.FuelingsViewModel", ((Provider) fuelingsViewModelProvider)).put("sk.valretix.tssmonitoring.viewModels.NotificationsViewModel", ((Provider) notificationsViewModelProvider)).build();
        }

        private static final class SwitchingProvider<T> implements Provider<T> {
            private final DaggerApplicationComponent singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            private final int id;

            SwitchingProvider(DaggerApplicationComponent singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                              int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:  // FuelingsViewModel
                        return (T) viewModelCImpl.createFuelingsViewModel();

                    case 1:  // NotificationsViewModel
                        return (T) viewModelCImpl.createNotificationsViewModel();

                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    // The fragment must be set through fragment() before build(), which checks it; each fragment gets its
    // own component, tied to its activity component.
    private static final class FragmentCBuilder implements FragmentComponentBuilder {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        /**
         * Null until fragment() is called; build() rejects a builder that never received one.
         */
        private Fragment fragment;

        private FragmentCBuilder(DaggerApplicationComponent singletonCImpl,
                                 ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    // Per-fragment component. Injection reads singleton providers directly, and FuelingAdapter,
    // CalendarAdapter and DriveStopAdapter are built new for each fragment injected. No fragment
    // injection here uses the activity's LoadingDialog.
    private static final class FragmentCImpl extends FragmentComponent {
        private final DaggerApplicationComponent singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(DaggerApplicationComponent singletonCImpl,
                              ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                              Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public void inject(VehicleMapFragment vehicleMapFragment) {
            injectVehicleMapFragment(vehicleMapFragment);
        }

        /**
         * Delegates to the activity component, so a fragment's view models use the same key set
         * and the same retained-scope builder as its activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void inject(VelmetroFragment velmetroFragment) {
            injectVelmetroFragment(velmetroFragment);
        }

        @Override
        public void inject(DriveCalendarFragment driveCalendarFragment) {
            injectDriveCalendarFragment(driveCalendarFragment);
        }

        @Override
        public void inject(UnitLogFragment unitLogFragment) {
            injectUnitLogFragment(unitLogFragment);
        }

        @Override
        public void inject(NotificationsFragment notificationsFragment) {
            injectNotificationsFragment(notificationsFragment);
        }

        @Override
        public void inject(DriveDetailFragment driveDetailFragment) {
            injectDriveDetailFragment(driveDetailFragment);
        }

        @Override
        public void inject(MainMapFragment mainMapFragment) {
            injectMainMapFragment(mainMapFragment);
        }

        @Override
        public void inject(DriveEditFragment driveEditFragment) {
            injectDriveEditFragment(driveEditFragment);
        }

        @Override
        public void inject(DrivesFragment drivesFragment) {
            injectDrivesFragment(drivesFragment);
        }

        /**
         * Shares the singleton UartDeviceScanner with MainActivity and UnitLogFragment, and the
         * authenticated ApiService with most other screens.
         */
        private VehicleMapFragment injectVehicleMapFragment(VehicleMapFragment instance) {
            VehicleMapFragment_MembersInjector.injectApiService(instance, singletonCImpl.repositoryProvider.get());
            VehicleMapFragment_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            VehicleMapFragment_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            VehicleMapFragment_MembersInjector.injectUartScanner(instance, singletonCImpl.uartDeviceScannerProvider.get());
            return instance;
        }

        private VelmetroFragment injectVelmetroFragment(VelmetroFragment instance) {
            VelmetroFragment_MembersInjector.setApi(instance, singletonCImpl.repositoryProvider.get());
            VelmetroFragment_MembersInjector.setApp(instance, singletonCImpl.baseAppProvider.get());
            // A new FuelingAdapter each time a VelmetroFragment is injected; it is not cached
            // anywhere.
            VelmetroFragment_MembersInjector.setAdapter(instance, new FuelingAdapter());
            return instance;
        }

        private DriveCalendarFragment injectDriveCalendarFragment(DriveCalendarFragment instance) {
            DriveCalendarFragment_MembersInjector.injectDriveService(instance, singletonCImpl.repositoryProvider.get());
            DriveCalendarFragment_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            DriveCalendarFragment_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            // CalendarAdapter is constructed inline, so each injected DriveCalendarFragment gets
            // its own.
            DriveCalendarFragment_MembersInjector.injectAdapter(instance, new CalendarAdapter());
            return instance;
        }

        private UnitLogFragment injectUnitLogFragment(UnitLogFragment instance) {
            UnitLogFragment_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            // As in UnitActivity, FunctionAdapterFactory is called per injection, so the factory
            // runs again each time.
            UnitLogFragment_MembersInjector.injectFunctionsAdapter(instance, FunctionAdapterFactory.provide(singletonCImpl.applicationModule));
            UnitLogFragment_MembersInjector.injectUartDeviceScanner(instance, singletonCImpl.uartDeviceScannerProvider.get());
            return instance;
        }

        private NotificationsFragment injectNotificationsFragment(NotificationsFragment instance) {
            NotificationsFragment_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            NotificationsFragment_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            NotificationsFragment_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        /**
         * Receives only SharedPreferences, so injecting it starts no network or database object
         * beyond the preferences provider.
         */
        private MainMapFragment injectMainMapFragment(MainMapFragment instance) {
            MainMapFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            return instance;
        }

        private DriveDetailFragment injectDriveDetailFragment(DriveDetailFragment instance) {
            DriveDetailFragment_MembersInjector.injectRepository(instance, singletonCImpl.repositoryProvider.get());
            DriveDetailFragment_MembersInjector.injectPreferences(instance, singletonCImpl.sharedPreferencesProvider.get());
            DriveDetailFragment_MembersInjector.injectApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private DriveEditFragment injectDriveEditFragment(DriveEditFragment instance) {
            // Gets the authenticated ApiService (id 1) and BaseApp only; no adapter is supplied
            // here.
            DriveEditFragment_MembersInjector.setDriveService(instance, singletonCImpl.repositoryProvider.get());
            DriveEditFragment_MembersInjector.setApp(instance, singletonCImpl.baseAppProvider.get());
            return instance;
        }

        private DrivesFragment injectDrivesFragment(DrivesFragment instance) {
            DrivesFragment_MembersInjector.setDriveService(instance, singletonCImpl.repositoryProvider.get());
            DrivesFragment_MembersInjector.setApp(instance, singletonCImpl.baseAppProvider.get());
            // Each DrivesFragment injection gets its own DriveStopAdapter.
            DrivesFragment_MembersInjector.setAdapter(instance, new DriveStopAdapter());
            return instance;
        }
    }
}
