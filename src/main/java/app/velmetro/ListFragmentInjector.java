package app.velmetro;

/**
 * Implemented by the component that HiltFragmentBaseFour casts to inject ListFragmentEntryPoint.
 */
public interface ListFragmentInjector {
    void inject(ListFragmentEntryPoint listFragmentEntryPoint);
}
