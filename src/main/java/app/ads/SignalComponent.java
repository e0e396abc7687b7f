/*
 * Builds and holds the object graph for signal generation. The constructor wires many factories
 * into providers, most wrapped with Providers.cached, plus a few collaborators such as AppStorage,
 * ConfigHolder and AdSettings that are created directly. Later factories take earlier providers as
 * inputs, so the constructor's order is a dependency order. The typed overrides obtain objects by
 * calling zzb on a provider, the new...Component methods build child components over this
 * instance, and the static getters expose selected fields of a given instance.
 */
package app.ads;

import base.BaseFactories;
import com.google.android.gms.ads.nonagon.signalgeneration.zzab;
import com.google.android.gms.ads.nonagon.signalgeneration.zzc;
import com.google.android.gms.ads.nonagon.signalgeneration.zzd;
import core.CoreFactories;
import runtime.RuntimeFactories;
import time.TimeSource;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class SignalComponent extends Config {
    /**
     * Same reference as this; it is what every child component constructor receives.
     */
    public final SignalComponent self = this;
    public final AppModule appContext;
    public final Lazy contextLazy;
    public final Lazy sourceLazy;
    public final Lazy settingsLazy;
    public final AppStorage appStorage;
    public final ConfigHolder configHolder;
    public final Lazy signalProviderLazy;
    public final Lazy dispatcherLazy;
    public final Lazy schedulerLazy;
    public final Lazy identityLazy;
    public final Lazy executorLazy;
    public final Lazy flowLazy;
    public final Lazy timerLazy;
    public final Lazy cacheLazy;
    public final Lazy adStorageLazy;
    public final Lazy loaderLazy;
    public final Lazy timeoutLazy;
    public final Lazy metadataLazy;
    public final Lazy requestLazy;
    public final Lazy metadataProviderLazy;
    public final Lazy signalsLazy;
    public final Lazy signalsRequestLazy;
    public final Lazy keyLazy;
    public final Lazy keyedLazy;
    public final Lazy signalGeneratorLazy;
    public final Lazy signalsSourceLazy;
    public final Lazy collectorLazy;
    public final Lazy tokenLazy;
    public final Lazy clientLazy;
    public final Lazy networkLazy;
    public final Lazy deviceLazy;
    public final Lazy signalCollectorLazy;
    public final Lazy signalSourceLazy;
    public final AdSettings adSettings;
    public final Lazy signalPublisherLazy;
    public final Lazy requestBuilderLazy;
    public final Lazy adRequestLazy;
    public final Provider lifecycleFactory;
    public final Lazy cookieProviderLazy;
    public final MetadataFactory cookieFactory;
    public final Lazy appLazy;
    public final Lazy signalSetLazy;
    public final Lazy adSettingsLazy;
    public final Lazy signalSourceLazy2;
    public final Lazy signalCollectorLazy2;
    public final Lazy signalGeneratorLazy2;
    public final Lazy signalInfoLazy;
    public final Lazy collectorSourceLazy;
    public final Lazy metadataProviderLazy2;
    public final Lazy appContextLazy;
    public final StateHolder stateHolder;
    public final Lazy backgroundLazy;
    public final AdStorageHolder adStorageHolder;
    public final Lazy clockLazy;
    public final Lazy pollingLazy;
    public final Lazy randomLazy;
    public final Lazy cookieLazy;
    public final Lazy analyticsLazy;
    public final ConfigSupplier httpSigner;
    public final Lazy clockLazy2;
    public final ContextFactory timeoutHolder;
    public final Lazy ticketLazy;
    public final SchedulerProvider schedulerFactory;
    public final IdentityHolder identityHolder;
    public final Lazy sessionLazy;
    public final ClientComponent clientFactory;
    public final DeviceComponent deviceFactory;
    public final TimerFactory contextFactory;
    public final Lazy configLazy;
    public final LoggerFactory loggerFactory;
    public final NetworkProvider networkFactory;
    public final Lazy keyTemplateLazy;
    public final Lazy preconditionsLazy;
    public final Lazy logLazy;
    public final Lazy ioDispatcherLazy;
    public final Lazy workerLazy;

    /**
     * Each factory receives only providers assigned on earlier lines, so moving an assignment
     * below a factory that reads it would hand that factory an unassigned field.
     */
    public SignalComponent(AppModule appContext, AdsModule adsModule, SharedModule sharedModule, ClientModule clientModule, TimeModule timeModule) {
        this.appContext = appContext;
        // Factory classes are reused with different inputs and trailing ints, as ContextFactory
        // also builds timeoutHolder with 2, so a factory's class name alone does not tell what its
        // provider yields.
        contextLazy = Providers.cached(new ContextFactory(appContext, 1));
        SourceFactory sourceFactory = new SourceFactory(contextLazy, 0);
        Object uninitialized = DoubleCheckedProvider.UNINITIALIZED;
        // Wraps the factory so that it is evaluated at most once.
        this.sourceLazy = !((Object) sourceFactory instanceof DoubleCheckedProvider) && !((Object) sourceFactory instanceof Providers) ? new DoubleCheckedProvider(sourceFactory) : sourceFactory;
        // This one static provider is shared by many factories below, including settings, timeout,
        // request, token and signal-set factories.
        StaticProvider backgroundProvider = SharedModule.backgroundProvider;
        this.settingsLazy = Providers.cached(new SettingsFactory(backgroundProvider, this.sourceLazy, 4));
        // AppStorage and ConfigHolder are created once here and passed directly rather than
        // through providers, so every factory below that takes them shares these same two
        // instances.
        this.appStorage = new AppStorage(appContext);
        this.configHolder = new ConfigHolder(appContext);
        // StorageConfigPair bundles the two for the settings, keyed and request factories that
        // take them together.
        StorageConfigPair storageConfig = new StorageConfigPair(this.appStorage, this.configHolder);
        StaticProvider signalProvider = BaseFactories.signalProvider;
        this.signalProviderLazy = Providers.cached(new SignalProviderFactory(this.settingsLazy, signalProvider, storageConfig, 4));
        // Unlike its neighbours, keyedFactory is not wrapped in Providers.cached before
        // IdentityFactory receives it.
        KeyedFactory keyedFactory = new KeyedFactory(signalProvider, storageConfig, 6);
        dispatcherLazy = Providers.cached(CoreFactories.dispatcherFactory);
        // schedulerLazy depends on dispatcherLazy and backs scheduledExecutor and
        // newScheduledTimer, which cast its value to ScheduledExecutorService.
        this.schedulerLazy = Providers.cached(new SchedulerFactory(dispatcherLazy, 6));
        this.identityLazy = Providers.cached(new IdentityFactory(this.signalProviderLazy, keyedFactory, this.schedulerLazy));
        this.executorLazy = Providers.cached(RuntimeFactories.executorFactory);
        flowLazy = Providers.cached(FlowFactories.flowFactory);
        // timerLazy is later aliased as timerSource and feeds the background, polling, cookie,
        // analytics and network providers as well as newScheduledTimer.
        this.timerLazy = Providers.cached(new TimerFactory(timeModule, 3));
        // storageUpdater wraps appStorage and is shared by adStorageLazy and the ad request
        // factory.
        StorageUpdater storageUpdater = new StorageUpdater(this.appStorage);
        this.cacheLazy = Providers.cached(TimeFactories.cacheFactory);
        this.adStorageLazy = Providers.cached(new StorageLoaderFactory(storageUpdater, this.cacheLazy, 3));
        // Locals such as this one copy a field that is already assigned so later lines can pass it
        // by short name; they hold the same reference, not a new provider.
        Lazy cacheLazy = this.cacheLazy;
        this.loaderLazy = Providers.cached(new LoaderFactory(appContext, this.adStorageLazy, 0));
        this.timeoutLazy = Providers.cached(new TimeoutFactory(backgroundProvider, 4));
        // appMetadata is built eagerly and shared by signalsSourceLazy and signalSourceLazy.
        AppMetadata appMetadata = new AppMetadata(appContext);
        this.metadataLazy = Providers.cached(new MetadataFactory(appContext, 0));
        Lazy loaderLazy = this.loaderLazy;
        Lazy timeoutLazy = this.timeoutLazy;
        Lazy timerLazy = this.timerLazy;
        Lazy adStorageLazy = this.adStorageLazy;
        this.requestLazy = Providers.cached(new RequestFactory(backgroundProvider, this.sourceLazy, storageConfig, signalProvider, 1));
        Lazy metadataLazy;
        // The local metadataLazy is assigned inside the argument list, before
        // MetadataProviderFactory is constructed, and reused by SignalsFactory on the next line.
        metadataProviderLazy = Providers.cached(new MetadataProviderFactory(metadataLazy = this.metadataLazy, this.requestLazy, 3));
        this.signalsLazy = Providers.cached(new SignalsFactory(metadataLazy, this.identityLazy, 7));
        signalsRequestLazy = Providers.cached(new StorageLoaderFactory(this.signalsLazy, backgroundProvider, 0));
        keyLazy = Providers.cached(KeyFactories.keyFactory);
        keyedLazy = Providers.cached(new KeyedFactory(keyLazy, backgroundProvider, 0));
        int sizeHint = ProviderSet.sizeHint;
        // The signal source set gets an empty list of individual providers and a list of two
        // collection providers, signalsRequestLazy and keyedLazy.
        List individualProviders = Lists.presized(0);
        List collectionProviders = Lists.presized(2);
        collectionProviders.add(signalsRequestLazy);
        collectionProviders.add(keyedLazy);
        ProviderSet signalSources = new ProviderSet(individualProviders, collectionProviders);
        // SignalsCollector receives the set rather than the two providers, so adding a source here
        // means adding it to collectionProviders.
        SignalsCollector signalsCollector = new SignalsCollector(signalSources);
        TokenSource defaultTokenSource = ProviderConstants.defaultTokenSource;
        SignalGeneratorSource generatorSource = GeneratorHolder.generator;
        Lazy executorLazy = this.executorLazy;
        Lazy schedulerLazy = this.schedulerLazy;
        ConfigHolder configHolder = this.configHolder;
        // signalGeneratorLazy backs generationResult and also feeds the ad request, signal set,
        // identity holder and config providers below.
        signalGeneratorLazy = Providers.cached(new SignalGeneratorFactory(this.appStorage, this.configHolder, cacheLazy, defaultTokenSource, generatorSource, 1));
        // This provider combines nine inputs, including signalsCollector and signalGeneratorLazy,
        // so it must stay after all of them.
        signalsSourceLazy = Providers.cached(new SignalsBundleFactory(executorLazy, this.appStorage, appMetadata, adStorageLazy, schedulerLazy, metadataProviderLazy, configHolder, signalsCollector, signalGeneratorLazy));
        collectorLazy = Providers.cached(new CollectorFactory(clientModule, 2));
        tokenLazy = Providers.cached(new SourceFactory(backgroundProvider, 3));
        clientLazy = Providers.cached(new ClientInfoFactory(this.appStorage, configHolder, 3));
        networkLazy = Providers.cached(new NetworkInfoFactory(this.appStorage, 1));
        deviceLazy = Providers.cached(new DeviceInfoFactory(this.appStorage, 4));
        // SettingsFactory is reused here with different inputs and a different int from
        // settingsLazy, building signalCollectorLazy over signalsSourceLazy and the cache.
        signalCollectorLazy = Providers.cached(new SettingsFactory(signalsSourceLazy, cacheLazy, 1));
        TokenSource tokenSource = CoreFactories.tokenSource;
        Lazy identityLazy = this.identityLazy;
        Lazy signalGeneratorLazy = this.signalGeneratorLazy;
        Lazy requestLazy = this.requestLazy;
        signalSourceLazy = Providers.cached(new SignalSourceFactory(this.appStorage, appMetadata, clientLazy, tokenSource, backgroundProvider, 1));
        adSettings = new AdSettings(this.appStorage);
        // signalPublisherLazy backs signalPublisher; it gathers the client, network and device
        // info providers together with signalCollectorLazy, signalSourceLazy and the eager
        // adSettings.
        signalPublisherLazy = Providers.cached(new SignalPublisherFactory(clientLazy, networkLazy, deviceLazy, this.appStorage, configHolder, signalCollectorLazy, signalSourceLazy, adSettings, 0));
        AdCache adCache = new AdCache(appContext);
        requestBuilderLazy = Providers.cached(ProviderConstants.requestBuilderFactory);
        // The ad request provider takes thirteen inputs, including an AdCache created just above
        // and the same storageUpdater as adStorageLazy.
        adRequestLazy = Providers.cached(new AdRequestFactory(this.appStorage, configHolder, adStorageLazy, loaderLazy, timeoutLazy, signalsSourceLazy, collectorLazy, tokenLazy, signalPublisherLazy, adCache, signalGeneratorLazy, storageUpdater, requestBuilderLazy));
        // Provider.of(this) wraps this component itself; zzab and SchedulerProvider receive it
        // below through the locals lifecycleFactory and lifecycleProvider.
        lifecycleFactory = Provider.of(this);
        cookieProviderLazy = Providers.cached(new CollectorFactory(appContext, 1));
        cookieFactory = new MetadataFactory(adsModule, 1);
        appLazy = Providers.cached(new KeyedFactory(this.appStorage, backgroundProvider, 5));
        Lazy appLazy = this.appLazy;
        AppStorage appStorage;
        Lazy sourceLazy;
        // The locals appStorage and sourceLazy are assigned inside the argument list and reused by
        // signalSourceLazy2.
        signalSetLazy = Providers.cached(new SignalSetFactory(appStorage = this.appStorage, backgroundProvider, sourceLazy = this.sourceLazy, signalGeneratorLazy, 3));
        Lazy requestSource;
        // requestSource aliases requestLazy and also feeds signalInfoLazy and collectorSourceLazy;
        // adSettingsLazy is built over it and not from the adSettings field.
        adSettingsLazy = Providers.cached(new StorageLoaderFactory(requestSource = requestLazy, backgroundProvider, 5));
        Lazy signalSetLazy = this.signalSetLazy;
        AppStorage storage = this.appStorage;
        // signalSourceLazy2 is a second SignalSourceFactory provider with a different int and
        // inputs from signalSourceLazy; getSignalSourceLazy2 exposes this one.
        signalSourceLazy2 = Providers.cached(new SignalSourceFactory(appStorage, appLazy, sourceLazy, adSettingsLazy, identityLazy, 2));
        Lazy cookieProviderLazy;
        // The signal collector takes ten inputs and needs signalSourceLazy2, so it must follow
        // that assignment.
        signalCollectorLazy2 = Providers.cached(new SignalCollectorFactory(storage, executorLazy, cookieProviderLazy = this.cookieProviderLazy, configHolder, cookieFactory, appLazy, signalSetLazy, adSettingsLazy, identityLazy, signalSourceLazy2));
        // signalGeneratorLazy2 backs generatedSignals, while signalGeneratorLazy backs
        // generationResult; the two are separate providers.
        signalGeneratorLazy2 = Providers.cached(new GeneratorFactory(signalCollectorLazy2, backgroundProvider, 1));
        Provider lifecycleFactory;
        Provider lifecycleProvider = lifecycleFactory = this.lifecycleFactory;
        // signalInfoLazy receives this component through lifecycleFactory alongside the storage,
        // cookie, generator, scheduler, request and signal-set providers.
        signalInfoLazy = Providers.cached(new zzab(lifecycleFactory, storage, cookieProviderLazy, signalGeneratorLazy2, backgroundProvider, schedulerLazy, requestSource, signalSetLazy, configHolder));
        // collectorSourceLazy backs collectorSource.
        collectorSourceLazy = Providers.cached(new zzd(requestSource));
        // metadataProviderLazy2 backs metadataProvider; metadataProviderLazy above is not returned
        // by any override.
        metadataProviderLazy2 = Providers.cached(BaseFactories.metadataFactory);
        appContextLazy = Providers.cached(new AppContextFactory(appContext, 0));
        // stateHolder and adStorageHolder both read the same appContextLazy.
        stateHolder = new StateHolder(appContextLazy);
        Lazy timerSource;
        backgroundLazy = Providers.cached(new TimerTaskFactory(timerSource = timerLazy, 4));
        adStorageHolder = new AdStorageHolder(appContextLazy);
        clockLazy = Providers.cached(TimeFactories.clockFactory);
        AppStorage sharedStorage;
        // sharedStorage is the same AppStorage instance as storage and this.appStorage.
        PollingSource pollingSource = new PollingSource(sharedStorage = storage);
        pollingLazy = Providers.cached(new MetadataProviderFactory(pollingSource, timerSource, 7));
        randomLazy = Providers.cached(RandomFactories.randomFactory);
        SignalRegistry signalRegistry = new SignalRegistry(sharedStorage);
        cookieLazy = Providers.cached(new CookieFactory(signalRegistry, timerSource, 6));
        analyticsLazy = Providers.cached(new TimerTaskFactory(timerSource, 6));
        // httpSigner is a ConfigSupplier over that storage and not cached, so each zzb on it reads
        // and parses the storage again.
        httpSigner = new ConfigSupplier(sharedStorage);
        clockLazy2 = Providers.cached(ClientModule.clockFactory);
        timeoutHolder = new ContextFactory(adsModule, 2);
        ticketLazy = Providers.cached(new TicketFactory(appContext, adStorageLazy, 0));
        // SchedulerProvider gets the same Provider.of(this) instance as zzab.
        schedulerFactory = new SchedulerProvider(lifecycleProvider);
        Lazy generatorLazy;
        // generatorLazy is signalGeneratorLazy, so the identity holder and configLazy share the
        // generator behind generationResult.
        identityHolder = new IdentityHolder(sharedStorage, generatorLazy = signalGeneratorLazy);
        sessionLazy = Providers.cached(SharedModule.sessionFactory);
        // ClientComponent and DeviceComponent receive this instance directly instead of through
        // lifecycleFactory.
        clientFactory = new ClientComponent(this);
        deviceFactory = new DeviceComponent(this);
        contextFactory = new TimerFactory(adsModule, 0);
        configLazy = Providers.cached(new ConfigFactory(sharedModule, sharedStorage, configHolder, generatorLazy));
        loggerFactory = new LoggerFactory(adsModule, 2);
        networkFactory = new NetworkProvider(schedulerLazy, timerSource);
        keyTemplateLazy = Providers.cached(KeyFactories.templateFactory);
        preconditionsLazy = Providers.cached(TemplateFactories.preconditionsFactory);
        logLazy = Providers.cached(new SchedulerFactory(sharedStorage, 0));
        ioDispatcherLazy = Providers.cached(CoreFactories.ioFactory);
        workerLazy = Providers.cached(new WorkerFactory(sharedStorage, 5));
    }

    /**
     * Static getters like this one return a field of the given component as stored, without
     * calling zzb on it.
     */
    public static Lazy getSignalSourceLazy2(SignalComponent component) {
        return component.signalSourceLazy2;
    }

    public static MetadataFactory getCookieFactory(SignalComponent component) {
        return component.cookieFactory;
    }

    public static Lazy getSessionLazy(SignalComponent component) {
        return component.sessionLazy;
    }

    public static AppStorage getAppStorage(SignalComponent component) {
        return component.appStorage;
    }

    public static Lazy getSignalGeneratorLazy(SignalComponent component) {
        return component.signalGeneratorLazy;
    }

    public static ContextFactory getTimeoutHolder(SignalComponent component) {
        return component.timeoutHolder;
    }

    public static Lazy getCookieProviderLazy(SignalComponent component) {
        return component.cookieProviderLazy;
    }

    public static IdentityHolder getIdentityHolder(SignalComponent component) {
        return component.identityHolder;
    }

    public static Lazy getClockLazy(SignalComponent component) {
        return component.clockLazy;
    }

    public static Lazy getTicketLazy(SignalComponent component) {
        return component.ticketLazy;
    }

    public static Lazy getAnalyticsLazy(SignalComponent component) {
        return component.analyticsLazy;
    }

    public static NetworkProvider getNetworkFactory(SignalComponent component) {
        return component.networkFactory;
    }

    public static Lazy getSchedulerLazy(SignalComponent component) {
        return component.schedulerLazy;
    }

    public static Lazy getCollectorLazy(SignalComponent component) {
        return component.collectorLazy;
    }

    public static AdStorageHolder getAdStorageHolder(SignalComponent component) {
        return component.adStorageHolder;
    }

    public static Lazy getSignalsSourceLazy(SignalComponent component) {
        return component.signalsSourceLazy;
    }

    public static Provider getLifecycleFactory(SignalComponent component) {
        return component.lifecycleFactory;
    }

    public static Lazy getExecutorLazy(SignalComponent component) {
        return component.executorLazy;
    }

    public static DeviceComponent getDeviceFactory(SignalComponent component) {
        return component.deviceFactory;
    }

    public static ClientComponent getClientFactory(SignalComponent component) {
        return component.clientFactory;
    }

    public static SchedulerProvider getSchedulerFactory(SignalComponent component) {
        return component.schedulerFactory;
    }

    public static ConfigHolder getConfigHolder(SignalComponent component) {
        return component.configHolder;
    }

    public static Lazy getSignalSetLazy(SignalComponent component) {
        return component.signalSetLazy;
    }

    /**
     * Every new...Component method builds a fresh child over this instance; none of the children
     * is kept, so each call returns a new object.
     */
    public final RequestComponent newRequestComponent() {
        return new RequestComponent(self);
    }

    public final ExecutorComponent newExecutorComponent() {
        return new ExecutorComponent(self);
    }

    @Override
    public final Executor executor() {
        // Each call goes through executorLazy.zzb, so whether repeated calls share one executor
        // depends on that provider.
        return (Executor) executorLazy.zzb();
    }

    @Override
    public final ScheduledExecutorService scheduledExecutor() {
        return (ScheduledExecutorService) schedulerLazy.zzb();
    }

    @Override
    public final FlowComponent newFlowComponent() {
        return new FlowComponent(self);
    }

    @Override
    public final UpdateComponent newUpdateComponent() {
        return new UpdateComponent(self);
    }

    @Override
    public final ScheduledTimer newScheduledTimer() {
        // A new ScheduledTimer is built on every call, pairing the scheduler with the time source
        // from timerLazy.
        ScheduledExecutorService service = (ScheduledExecutorService) schedulerLazy.zzb();
        TimeSource timeSource = (TimeSource) timerLazy.zzb();
        return new ScheduledTimer(service, timeSource);
    }

    @Override
    public final BackgroundComponent newBackgroundComponent() {
        return new BackgroundComponent(self);
    }

    @Override
    public final ListenerComponent newListenerComponent() {
        return new ListenerComponent(self);
    }

    @Override
    public final FeatureComponent newFeatureComponent() {
        return new FeatureComponent(self);
    }

    @Override
    public final SignalPublisher signalPublisher() {
        return (SignalPublisher) signalPublisherLazy.zzb();
    }

    @Override
    public final zzc collectorSource() {
        return (zzc) collectorSourceLazy.zzb();
    }

    @Override
    public final LoaderComponent newLoaderComponent() {
        return new LoaderComponent(self);
    }

    @Override
    public final SessionComponent newSessionComponent(SessionConfig sessionConfig) {
        // Unlike the other factories, this one also passes the caller's sessionConfig to the
        // child.
        return new SessionComponent(self, sessionConfig);
    }

    @Override
    public final MetadataProvider metadataProvider() {
        return (MetadataProvider) metadataProviderLazy2.zzb();
    }

    @Override
    public final GeneratedSignals generatedSignals() {
        return (GeneratedSignals) signalGeneratorLazy2.zzb();
    }

    @Override
    public final Identity identity() {
        return (Identity) identityLazy.zzb();
    }

    @Override
    public final GenerationResult generationResult() {
        return (GenerationResult) signalGeneratorLazy.zzb();
    }
}
