/*
 * Collects modules and optional data, then assembles a ModuleComponentImpl from them. build()
 * first checks six module fields through CommonUtils.checkBuilderRequirement. It then passes them
 * on together with freshly created event, timer, listener, logging and executor modules.
 * sessionData and configData come from chaining setters that return this, and they are passed on
 * without any check.
 */
package unnamed;

public final class ComponentBuilder implements ComponentBuilderApi {
    public final ApplicationContext applicationContext;
    public UiModule uiModule;
    public ActivityModule activityModule;
    public AppModule appModule;
    public DataComponent dataComponent;
    public NetworkModule networkModule;
    public StorageModule storageModule;
    public ConfigData configData;
    public SessionData sessionData;

    @Override
    public final ModuleComponent build() {
        CommonUtils.checkBuilderRequirement(this.appModule, AppModule.class);
        CommonUtils.checkBuilderRequirement(this.activityModule, ActivityModule.class);
        CommonUtils.checkBuilderRequirement(this.networkModule, NetworkModule.class);
        CommonUtils.checkBuilderRequirement(this.storageModule, StorageModule.class);
        CommonUtils.checkBuilderRequirement(this.dataComponent, DataComponent.class);
        CommonUtils.checkBuilderRequirement(this.uiModule, UiModule.class);
        // Each build() call creates new instances of the modules made here. Two components built
        // from one builder therefore share the supplied modules but not these.
        return new ModuleComponentImpl(applicationContext, dataComponent, uiModule, new EventModule(), new TimerModule(), new ListenerModule(), new LoggingModule(), appModule, activityModule, new ExecutorModule(), networkModule, storageModule, null, sessionData, configData);
    }

    public ComponentBuilder(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    @Override
    public final ComponentBuilderApi setSessionData(SessionData sessionData) {
        this.sessionData = sessionData;
        return this;
    }

    @Override
    public final ComponentBuilderApi setConfigData(ConfigData configData) {
        this.configData = configData;
        return this;
    }
}
