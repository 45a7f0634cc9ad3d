package sk.valretix.tssmonitoring;

/**
 * The root component as the application sees it: it injects BaseApp.
 */
public interface ApplicationComponent {
    void inject(BaseApp app);
}
