package unnamed;

/**
 * Builds a new ServiceContainer on every get. Dependencies are pulled from the providers in order:
 * store, client, cache, log.
 */
public final class ServiceFactory2 implements ServiceProvider {

    public final ComponentProvider providerA;
    public final ComponentProvider providerB;
    public final ComponentProvider providerC;
    public final ComponentProvider providerD;

    public ServiceFactory2(ComponentProvider providerA, 
                                  ComponentProvider providerB,
                                  ComponentProvider providerC,
                                  ComponentProvider providerD) {
        this.providerA = providerA;
        this.providerB = providerB;
        this.providerC = providerC;
        this.providerD = providerD;
    }

    @Override
    public final ServiceContainer get() {
        // Each cast assumes its provider yields the expected type. A mismatch throws
        // ClassCastException here.
        SettingsStore store = (SettingsStore) providerA.get();
        NetworkClient client = (NetworkClient) providerB.get();
        CacheManager cache = (CacheManager) providerC.get();
        LogWriter log = (LogWriter) providerD.get();
        return new ServiceContainer(store, client, cache, log);
    }
}
