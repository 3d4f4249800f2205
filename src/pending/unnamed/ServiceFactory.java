package unnamed;

import android.content.Context;

public final class ServiceFactory implements Factory {
    public final Provider contextProvider;
    public final Provider settingsProvider;
    public final Provider repositoryProvider;
    public final Provider configProvider;
    public final Provider schedulerProvider;

    @Override
    public final Service get() {
        Context context = ((ContextProvider) this.contextProvider).getContext();
        Config config = ((ConfigProvider) this.settingsProvider).get();
        SettingsStore store = (SettingsStore) this.repositoryProvider.get();
        Settings settings = ((SettingsProvider) this.configProvider).get();
        Scheduler scheduler = ((SchedulerProvider) this.schedulerProvider).get();
        return new Service(context, config, store, settings, scheduler);
    }

    public ServiceFactory(Provider contextProvider,
                          Provider settingsProvider,
                          Provider repositoryProvider,
                          Provider configProvider,
                          Provider schedulerProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }
}
