package sk.valretix.tssmonitoring;

/**
 * The root component as the application sees it: it injects BaseApp.
 */
public interface BaseApp_GeneratedInjector {
    void inject(BaseApp app);
}
