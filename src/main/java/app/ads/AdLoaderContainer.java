/*
 * Builds the object graph for one ad-loading scope inside a single constructor, drawing sources
 * from the application component and from the constructor arguments. Most objects are wrapped with
 * Providers.cached, gathered into lists, string-keyed maps or bundles, and handed to the objects
 * that depend on them. Everything converges on a few hubs: auctionCoordinator, adapterHolder,
 * networkRouter and requestHandlerProvider. The getters at the end return from adLoaderProvider,
 * requestHandlerProvider and adapterProvider, or read context and appScope directly. All fields
 * are final and assigned once, and each dependency is created above its first use.
 */
package app.ads;

import builders.BundleBuilder;
import java.util.List;
import loader.LoaderProviders;

/**
 * Wires the providers of one ad-loading scope on top of the application component.
 */
public final class AdLoaderContainer extends BaseContainer {
    /**
     * Field initializers run after the superclass constructor and before the constructor body, so
     * self already refers to this container when the body passes it to InstanceProvider.of and,
     * later, to createSubComponent. It is always the same reference as this.
     */
    public final AdLoaderContainer self = this;
    /**
     * Kept so createSubComponent can give each sub component the same application component. The
     * constructor reads its sources directly as appComponent fields in most places, and through
     * static SignalComponent accessors in the monitor, device, click and impression wiring.
     */
    public final SignalComponent appComponent;
    public final ContextHolder context;
    public final AppContext appScope;
    public final ContextModule contextModule;
    public final DispatchFactory dispatchFactory;
    public final Provider adapterProvider;
    public final Provider timeProvider;
    public final Provider requestProvider;
    public final AdRequestFactory adRequestFactory;
    public final StorageFactory storageFactory;
    public final HandlerFactory handlerFactory;
    public final Provider clockProvider;
    public final Provider pageLoaderProvider;
    public final Provider signalsProvider;
    public final Provider rendererProvider;
    public final Provider bidderProvider;
    public final Provider auctionProvider;
    public final Provider listenerProvider;
    public final Provider schedulerProvider;
    public final Provider sessionProvider;
    public final Provider networkProvider;
    public final Provider loaderProvider;
    public final CookieStoreFactory cookieStoreFactory;
    public final Provider parserProvider;
    public final Provider validatorProvider;
    public final Provider configProvider;
    public final Provider consentProvider;
    public final SettingsHolder settingsHolder;
    public final Provider viewProvider;
    public final Provider mediatorProvider;
    public final Provider trackerProvider;
    public final EventBridge eventBridge;
    /**
     * Built with ofNullable, so a null moduleSource is accepted at construction time. It reaches
     * loaderChainProvider and moduleDispatchFactory wrapped rather than as a raw reference.
     */
    public final InstanceProvider moduleHolder;
    public final Provider loaderChainProvider;
    public final Provider reporterProvider;
    public final Provider dispatcherProvider;
    public final Provider sdkProvider;
    public final Provider reportingProvider;
    public final AnalyticsBridge analyticsBridge;
    public final LogBridge logBridge;
    public final Provider eventSourceProvider;
    public final EventFactory eventFactory;
    public final ScopeHolder scopeHolder;
    public final Provider bundleProvider;
    public final Provider pipelineProvider;
    public final RouterFactory routerFactory;
    public final Provider cacheHolderProvider;
    public final Provider cacheProvider;
    public final CacheFactory cacheFactory;
    public final PageFactory pageFactory;
    public final StateFactory stateFactory;
    public final TrackerFactory trackerFactory;
    public final SchedulerFactory schedulerFactory;
    public final TaskFactory taskFactory;
    public final TimerFactory timerFactory;
    public final NetworkHolder queueHolder;
    public final CookieSetting contextSetting;
    public final DataFactory dataFactory;
    public final TimerFactory hostFactory;
    public final DispatchFactory moduleDispatchFactory;
    public final BatchFactory batchFactory;
    public final TrackerFactory loggerFactory;
    public final Provider mapProvider;
    public final LoaderChain mapLoader;
    public final NetworkFactory networkFactory;
    public final PoolFactory poolFactory;
    public final Settings hostSetting;
    public final ClientFactory clientFactory;
    public final Consent hostConsent;
    public final TestModeSetting renderTestMode;
    public final LoaderChain clockLoader;
    public final Provider rendererFactoryProvider;
    public final RequestFactory requestFactory;
    public final CacheHolder gatewayCache;
    public final DispatchFactory configDispatchFactory;
    public final Tracker clockTracker;
    public final AuctionCoordinator auctionCoordinator;
    public final Provider cookieReporterProvider;
    public final Provider bidProvider;
    public final Provider adLoaderProvider;
    public final CookieFactory cookieFactory;
    public final Provider gatewayProvider;
    public final Provider bannerProvider;
    public final ClientFactory thirdPartyRenderer;
    public final StateFactory rtbRenderer;
    public final Provider webViewProvider;
    public final Provider firstPartyLoaderProvider;
    public final Provider rendererMapProvider;
    public final AdapterHolder adapterHolder;
    public final Provider firstPartyProvider;
    public final Provider rendererListProvider;
    /**
     * Always wraps null because it is built from ofNullable(null). It is passed as one input of
     * requestHandlerProvider.
     */
    public final InstanceProvider nullProvider;
    public final ImageLoader imageLoader;
    public final NetworkSignals networkSignals;
    public final ProviderMap networkMap;
    public final HostBridge hostBridge;
    public final Provider timerProvider;
    public final Provider viewMonitorProvider;
    public final Provider settingsMonitorProvider;
    public final Provider reportingDispatcherProvider;
    public final Provider deviceInfoProvider;
    public final NetworkRouter networkRouter;
    public final Provider requestHandlerProvider;
    public final ListenerBridge listenerBridge;
    public final AppListener appListener;
    public final HostListener hostListener;
    public final GatewayListener gatewayListener;
    public final AppMonitor appMonitor;
    public final Provider defaultProvider;
    public final LifecycleTracker lifecycleTracker;
    public final ContextListener contextListener;
    public final HostMonitor hostMonitor;
    public final Provider dataProvider;
    public final Auction gatewayAuction;
    public final AppStateListener appStateListener;
    public final AppListener secondaryAppListener;
    public final HostStateListener hostStateListener;
    public final Provider chainedLoaderProvider;
    public final NetworkListener networkListener;
    public final AppEventListener appEventListener;
    public final LogBridge secondaryLogBridge;
    public final AppClickListener appClickListener;
    public final Provider hostEventProvider;
    public final Provider cacheListenerProvider;
    public final Provider clientProvider;
    public final RendererAdapter rendererAdapter;
    public final AppImpressionListener appImpressionListener;
    public final AppBridge appBridge;
    public final Provider routerProvider;
    public final Provider visibilityProvider;
    public final AppVisibilityListener appVisibilityListener;
    public final EmptyStore emptyStore;
    public final MetadataAdapter metadataAdapter;
    public final Provider displayProvider;
    public final AppEventListener secondaryAppEventListener;
    public final AppClickListener secondaryAppClickListener;

    /**
     * The constructor only wires objects: it calls get() on no provider, so a provider's value is
     * first requested when the getters below or the objects built here ask for it. A blank final
     * field read as this.x before it is assigned is a compile error, so moving a construction
     * above one of its inputs will not build.
     */
    public AdLoaderContainer(SignalComponent appComponent, HostSettings hostSettings, KeyStore keyStore, Preconditions preconditions,
                             Gateway gateway, AppContext appScope, ContextHolder context, SessionFactory sessionFactory,
                             ModuleSource moduleSource, ConfigSource configSource) {
        this.appComponent = appComponent;
        this.context = context;
        this.appScope = appScope;
        // This single ContextModule wraps the constructor's context and is passed to many later
        // constructions. Objects that take contextModule therefore share one wrapper instead of
        // each wrapping context separately.
        this.contextModule = new ContextModule(context);
        this.dispatchFactory = new DispatchFactory(this.contextModule, 2);
        // Comes straight from appComponent.adapterSource. getAdapterHandle returns its value, and
        // adRequestFactory, webViewProvider, networkAdapter, signalCollector, adapterHolder and
        // adEventDispatcher all take the same provider.
        this.adapterProvider = Providers.cached(new NetworkHolder(appComponent.adapterSource, 4));
        this.timeProvider = Providers.cached(Preconditions.TIME_PROVIDER);
        // timeProvider and dispatchFactory are assigned just above because this construction reads
        // them. Swapping these lines would read blank finals before assignment.
        this.requestProvider = Providers.cached(new RequestProviderFactory(appComponent.adRequestSource, appComponent.taskRunner,
                this.contextModule, this.timeProvider, this.dispatchFactory, 0));

        // Read from a static field of HostSettings, not from the hostSettings parameter, and
        // passed to more than forty constructions below. The hostSettings parameter itself goes
        // only to the six host-side objects that also take cacheProvider.
        HostConfig hostConfig = HostSettings.hostConfig;
        this.adRequestFactory = new AdRequestFactory(appComponent.userAgentProvider, appComponent.gateway, appComponent.providerCache,
                this.contextModule, this.dispatchFactory, this.adapterProvider, this.requestProvider);
        // Shared by pageLoaderProvider and auctionCoordinator, so both work against one
        // StorageFactory built over appComponent.gateway.
        this.storageFactory = new StorageFactory(appComponent.gateway);
        this.handlerFactory = new HandlerFactory(this.contextModule, 2);
        // clockProvider is reused by pageLoaderProvider, listenerProvider, clockTracker and
        // auctionCoordinator. It is created once here, before the first of them.
        this.clockProvider = Providers.cached(ClockProviders.CLOCK);
        this.pageLoaderProvider = Providers.cached(new PageLoader(appComponent.gateway, this.storageFactory, appComponent.providerCache,
                this.handlerFactory, this.clockProvider));
        this.signalsProvider = Providers.cached(Signals.PROVIDER);
        this.rendererProvider = Providers.cached(Renderer.PROVIDER);
        int mapEmptyCount = SignalMap.EMPTY_COUNT;
        // Sized 2 for the two puts that follow. signalMap is keyed by SignalType, and it reaches
        // the bidder only through Router.
        SignalMapBuilder signalTypeBuilder = new SignalMapBuilder(2);
        signalTypeBuilder.put(SignalType.SIGNALS, this.signalsProvider);
        signalTypeBuilder.put(SignalType.RENDERER, this.rendererProvider);
        SignalMap signalMap = signalTypeBuilder.build();
        Router router = new Router(this.pageLoaderProvider, signalMap);
        // bidderProvider later becomes the first entry of validatorCollections, so the validator
        // sees this router-backed bidder.
        this.bidderProvider = Providers.cached(new Bidder(hostConfig, router, 2));

        int listEmptyCount = SignalListBuilder.EMPTY_COUNT;
        // Capacity 2 matches the two adds below. auctionCollections gets no adds, so
        // auctionSignals carries entries only.
        List auctionEntries = Lists.withCapacity(2);
        List auctionCollections = Lists.withCapacity(0);
        auctionEntries.add(Lists.PRIMARY_PROVIDER);
        auctionEntries.add(ClockProviders.SIGNAL);
        SignalListBuilder auctionSignals = new SignalListBuilder(auctionEntries, auctionCollections);
        // auctionProvider is an input of sessionProvider a few lines down, so the auction must
        // exist before the session that wraps it.
        this.auctionProvider = Providers.cached(new Auction(this.requestProvider, auctionSignals, appComponent.appProvider, 1));

        List schedulerEntries = Lists.withCapacity(1);
        List schedulerCollections = Lists.withCapacity(0);
        schedulerEntries.add(Lists.SECONDARY_PROVIDER);
        SignalListBuilder schedulerSignals = new SignalListBuilder(schedulerEntries, schedulerCollections);
        // Built in dependency order: clockProvider, then listenerProvider, then schedulerProvider
        // (with schedulerSignals), then sessionProvider, which also takes auctionProvider and
        // hostConfig. listenerProvider is reused later by sdkProvider.
        this.listenerProvider = Providers.cached(new HandlerFactory(this.clockProvider, 3));
        this.schedulerProvider = Providers.cached(new TrackerFactory(schedulerSignals, this.listenerProvider, 4));
        this.sessionProvider = Providers.cached(new SessionProvider(this.auctionProvider, hostConfig, this.schedulerProvider, 5));
        this.networkProvider = Providers.cached(new Bidder(appComponent.remoteConfigProvider, appComponent.userAgentProvider, 4));
        // gateway here is the constructor parameter, not appComponent.gateway. Each use of that
        // parameter in this constructor pairs it with networkProvider: this EventSource,
        // analyticsBridge, gatewayCacheEntry, listenerBridge, gatewayListener, gatewayAuction,
        // rendererAdapter and gatewayMonitor.
        EventSource gatewayEvents = new EventSource(gateway, this.networkProvider);

        // Parsing is assembled bottom-up: Locator, then cookieStoreFactory, then Cookies (with
        // consentStore), then Parser (with loaderProvider), then parserProvider. loaderProvider
        // and cookieStoreFactory stay in fields because cookieLoader takes both again, and
        // networkAdapter takes loaderProvider.
        this.loaderProvider = Providers.cached(LoaderProviders.DEFAULT);
        Locator locator = new Locator(appComponent.gateway);
        this.cookieStoreFactory = new CookieStoreFactory(locator, appComponent.storageProvider);
        Cookies cookies = new Cookies(this.cookieStoreFactory, appComponent.consentStore);
        Parser parser = new Parser(this.loaderProvider, cookies);
        this.parserProvider = Providers.cached(new Tracker(parser, hostConfig, 2));

        // The adds below alternate between the two lists, but each list keeps its own insertion
        // order. validatorEntries ends as sessionProvider, parserProvider. validatorCollections
        // ends as bidderProvider, gatewayEvents. Both hold two entries, which matches the capacity
        // of 2.
        List validatorEntries = Lists.withCapacity(2);
        List validatorCollections = Lists.withCapacity(2);
        validatorCollections.add(this.bidderProvider);
        validatorEntries.add(this.sessionProvider);
        validatorCollections.add(gatewayEvents);
        validatorEntries.add(this.parserProvider);
        // validatorSignals is wrapped once more in a SignalList before it reaches Validator. By
        // contrast, auctionSignals and schedulerSignals are passed to their consumers as builders
        // directly.
        SignalListBuilder validatorSignals = new SignalListBuilder(validatorEntries, validatorCollections);
        SignalList signalList = new SignalList(validatorSignals);
        // validatorProvider is the most widely shared input here. It goes to pipelineProvider,
        // auctionCoordinator, all three ThirdPartyRenderer-based renderers, adapterHolder,
        // clickReporter, adEventDispatcher and requestHandlerProvider.
        this.validatorProvider = Providers.cached(new Validator(hostConfig, appComponent.auctionSource, signalList, 1));

        // The settings are split into two string-keyed maps kept apart in SettingsHolder. Because
        // the keys are plain strings, a misspelled key is not caught at compile time. This first
        // map holds two entries, built from configSupplier and inspectorProvider.
        Settings npaSetting = new Settings(appComponent.configSupplier, 1);
        HandlerFactory inspectorServerData = new HandlerFactory(appComponent.inspectorProvider, 0);
        SignalMapBuilder firstSettingsBuilder = new SignalMapBuilder(2);
        firstSettingsBuilder.put("setAppMeasurementNPA", npaSetting);
        firstSettingsBuilder.put("setInspectorServerData", inspectorServerData);
        SignalMap firstSettings = firstSettingsBuilder.build();

        this.configProvider = Providers.cached(new Config(context, appComponent.gateway, 0));
        CookieSetting cookieSetting = new CookieSetting(this.configProvider, 0);
        RenderSetting renderSetting = new RenderSetting(appComponent.renderSettingProvider, 0);
        this.consentProvider = Providers.cached(new Consent(appComponent.consentStore, 1));
        VerticalSetting verticalSetting = new VerticalSetting(appComponent.consentStore, 1);
        DispatchFactory consentConfigSetting = new DispatchFactory(appComponent.gateway, 0);
        GestureSetting gestureSetting = new GestureSetting(appComponent.inspectorProvider, 0);
        TestModeSetting testModeSetting = new TestModeSetting(appComponent.inspectorProvider, 1);
        // Sized 7 for the seven puts below. Only contentUrlOptedOutSetting maps to a field,
        // consentProvider. The other six values are locals that are reachable only through this
        // map.
        SignalMapBuilder secondSettingsBuilder = new SignalMapBuilder(7);
        secondSettingsBuilder.put("setCookie", cookieSetting);
        secondSettingsBuilder.put("setRenderInBrowser", renderSetting);
        secondSettingsBuilder.put("contentUrlOptedOutSetting", this.consentProvider);
        secondSettingsBuilder.put("contentVerticalOptedOutSetting", verticalSetting);
        secondSettingsBuilder.put("setAppMeasurementConsentConfig", consentConfigSetting);
        secondSettingsBuilder.put("setInspectorGesture", gestureSetting);
        secondSettingsBuilder.put("setTestMode", testModeSetting);
        SignalMap secondSettings = secondSettingsBuilder.build();
        // settingsHolder is not read again in the constructor except as an input of
        // requestHandlerProvider, which is where both maps are delivered.
        this.settingsHolder = new SettingsHolder(firstSettings, secondSettings);

        ViewSource viewSource = new ViewSource(appComponent.viewStateProvider, appComponent.viewDataProvider,
                appComponent.contentBundleProvider, appComponent.locationProvider);
        // viewProvider is used by mediatorProvider, recursiveRenderer, adapterHolder and
        // requestHandlerProvider. It must therefore be assigned before mediatorProvider on the
        // next line.
        this.viewProvider = Providers.cached(new Mediator(context, this.timeProvider, 1));
        this.mediatorProvider = Providers.cached(new PageLoader(sessionFactory, appComponent.appProvider, viewSource, this.viewProvider,
                appComponent.mediatorSource));
        this.trackerProvider = Providers.cached(new Reporter(appComponent.gateway, appComponent.taskRunner, 5));
        // keyStore is used here and as the class holding the static CONNECTION_SETTINGS.
        // eventBridge becomes the first entry of adList.
        this.eventBridge = new EventBridge(keyStore, this.trackerProvider, 2);
        this.moduleHolder = InstanceProvider.ofNullable(moduleSource);
        // loaderChainProvider has six dependents: reporterProvider, firstPartyProvider,
        // timerProvider, dataProvider, chainedLoaderProvider and cacheListenerProvider. Each pairs
        // it with hostConfig.
        this.loaderChainProvider = Providers.cached(new LoaderChain(this.pageLoaderProvider, this.moduleHolder, 4));
        this.reporterProvider = Providers.cached(new Reporter(this.loaderChainProvider, hostConfig, 3));
        // dispatcherProvider and sdkProvider are always used as a pair with hostConfig: in
        // reportingProvider, reportingDispatcherProvider and clientProvider.
        this.dispatcherProvider = Providers.cached(new Bidder(this.requestProvider, appComponent.adRequestSource, 3));
        this.sdkProvider = Providers.cached(new Auction(this.listenerProvider, appComponent.locationProvider, appComponent.taskRunner, 3));
        this.reportingProvider = Providers.cached(new Reporting(this.dispatcherProvider, hostConfig, this.sdkProvider, 3));
        this.analyticsBridge = new AnalyticsBridge(gateway, this.networkProvider);
        this.logBridge = new LogBridge(appScope, 0);
        this.eventSourceProvider = Providers.cached(new EventSource(appComponent.inspectorProvider, this.contextModule, this.timeProvider, 2));
        this.eventFactory = new EventFactory(this.eventSourceProvider, hostConfig, 4);
        // scopeHolder wraps configProvider and is used with bundleProvider in hostFactory and
        // auctionCoordinator, so both see the same scope holder.
        this.scopeHolder = new ScopeHolder(this.configProvider);
        this.bundleProvider = Providers.cached(new RouterFactory(this.configProvider, this.scopeHolder, 0));
        this.pipelineProvider = Providers.cached(new Pipeline(this.validatorProvider, this.configProvider, 6));
        NetworkHolder hostHolder = new NetworkHolder(hostConfig, 3);
        this.routerFactory = new RouterFactory(hostHolder, appComponent.auctionSource, 4);
        // Cache chain: cacheHolderProvider, then cacheProvider, then cacheFactory, then
        // pageFactory. cacheProvider also goes to pageFactory and to every construction that takes
        // hostSettings: HostAdapter, hostBridge, hostListener, hostMonitor, hostStateListener and
        // hostEventProvider.
        this.cacheHolderProvider = Providers.cached(new Cache(appComponent.appProvider, appComponent.taskRunner, this.contextModule, 2));
        this.cacheProvider = Providers.cached(new CacheHolder(appComponent.appProvider, this.cacheHolderProvider, 0));
        this.cacheFactory = new CacheFactory(this.cacheProvider);
        this.pageFactory = new PageFactory(this.cacheFactory, appComponent.pageSource, this.cacheProvider, this.trackerProvider,
                this.contextModule, this.requestProvider);
        this.stateFactory = new StateFactory(appComponent.stateSource, this.contextModule, appComponent.gateway, appComponent.clockSource, 3);
        this.trackerFactory = new TrackerFactory(appComponent.appProvider, this.contextModule, 5);

        // dispatcherSignals holds only dispatchFactory. The same builder object is passed to both
        // schedulerFactory and queueHolder.
        List dispatcherList = Lists.withCapacity(1);
        List dispatcherCollections = Lists.withCapacity(0);
        dispatcherList.add(this.dispatchFactory);
        SignalListBuilder dispatcherSignals = new SignalListBuilder(dispatcherList, dispatcherCollections);
        this.schedulerFactory = new SchedulerFactory(hostConfig, appComponent.gateway, dispatcherSignals, 2);
        this.taskFactory = new TaskFactory(hostConfig, appComponent.taskSource, appComponent.taskScheduler, appComponent.taskQueue, 2);
        this.timerFactory = new TimerFactory(this.configProvider, hostConfig, 7);
        this.queueHolder = new NetworkHolder(dispatcherSignals, 2);
        ContextSource contextSource = new ContextSource(context);
        this.contextSetting = new CookieSetting(contextSource, 3);
        this.dataFactory = new DataFactory(appComponent.gateway, hostConfig, 4);
        this.hostFactory = new TimerFactory(this.scopeHolder, this.bundleProvider, 8);
        this.moduleDispatchFactory = new DispatchFactory(this.moduleHolder, 4);
        this.batchFactory = new BatchFactory(hostConfig, this.contextModule, appComponent.providerCache, appComponent.taskRunner, 1);
        this.loggerFactory = new TrackerFactory(hostConfig, appComponent.gateway, 6);
        this.mapProvider = Providers.cached(new Auction(appComponent.mapSource, appComponent.gateway, hostConfig, 2));
        this.mapLoader = new LoaderChain(this.mapProvider, hostConfig, 5);
        this.networkFactory = new NetworkFactory(hostConfig, appComponent.gateway, appComponent.providerCache, appComponent.versionInfo, 2);
        this.poolFactory = new PoolFactory(hostConfig, appComponent.gateway, 5);
        this.hostSetting = new Settings(hostConfig, 3);
        this.clientFactory = new ClientFactory(appComponent.networkSource, hostConfig, appComponent.gateway, 8);
        this.hostConsent = new Consent(hostConfig, 5);
        this.renderTestMode = new TestModeSetting(appComponent.renderSettingProvider, 5);
        this.clockLoader = new LoaderChain(hostConfig, appComponent.clockSource, 6);
        // rendererFactoryProvider is shared by requestFactory and rtbSignals, so the request side
        // and the RTB renderer get one provider.
        this.rendererFactoryProvider = Providers.cached(new RendererFactory(appComponent.taskSource, 5));
        this.requestFactory = new RequestFactory(hostConfig, appComponent.auctionSource, this.dispatchFactory, appComponent.requestSource,
                this.configProvider, this.contextModule, this.rendererFactoryProvider, appComponent.taskSource, appComponent.requestConfig, 1);
        this.gatewayCache = new CacheHolder(hostConfig, appComponent.gateway, 4);
        // Like moduleHolder, this wraps a possibly null configSource via ofNullable. It is
        // consumed only by configDispatchFactory.
        InstanceProvider configHolder = InstanceProvider.ofNullable(configSource);
        this.configDispatchFactory = new DispatchFactory(configHolder, 3);
        this.clockTracker = new Tracker(this.clockProvider, this.timeProvider, 3);

        ApplicationAdapter applicationAdapter = new ApplicationAdapter(appComponent.applicationSource, this.contextModule, this.dispatchFactory);
        FirstPartyAdapter inspectorAdapter = new FirstPartyAdapter(hostConfig, appComponent.inspectorProvider, 2);
        AuctionFactory auctionFactory = new AuctionFactory(appComponent.auctionSource, this.dispatchFactory, this.configProvider,
                this.contextModule, appComponent.userAgentProvider);
        PoolFactory contextPool = new PoolFactory(hostConfig, this.contextModule, 4);
        StateFactory clockState = new StateFactory(appComponent.gateway, appComponent.clockSource, appComponent.auctionSource, hostConfig, 4);
        ClientFactory contextClient = new ClientFactory(hostConfig, this.contextModule, appComponent.clientSource, 7);
        MetadataAdapter gatewayMetadata = new MetadataAdapter(appComponent.gateway, 4);
        ConfigHolder configHolderEntry = new ConfigHolder(appComponent.gateway, hostConfig, this.contextModule, appComponent.providerCache, 1);
        CookieSetting hostCookieSetting = new CookieSetting(hostConfig, 2);

        // The arguments 36 and 1 equal the counts of addProvider and addCollectionProvider calls
        // below. Adding or removing an entry without changing them breaks that match. The other
        // bundles follow the same pattern, for example 6 and 2 for dispatchBuilder.
        BundleBuilder signalBuilder = new BundleBuilder(36, 1);
        signalBuilder.addCollectionProvider(this.routerFactory);
        signalBuilder.addProvider(this.pageFactory);
        signalBuilder.addProvider(this.stateFactory);
        signalBuilder.addProvider(this.trackerFactory);
        signalBuilder.addProvider(this.schedulerFactory);
        signalBuilder.addProvider(this.taskFactory);
        signalBuilder.addProvider(this.timerFactory);
        signalBuilder.addProvider(this.queueHolder);
        signalBuilder.addProvider(this.contextSetting);
        signalBuilder.addProvider(this.dataFactory);
        signalBuilder.addProvider(this.hostFactory);
        signalBuilder.addProvider(this.moduleDispatchFactory);
        signalBuilder.addProvider(this.batchFactory);
        signalBuilder.addProvider(this.loggerFactory);
        signalBuilder.addProvider(this.mapLoader);
        signalBuilder.addProvider(this.networkFactory);
        // Two entries come straight from appComponent instead of from this container: stateSource
        // here and poolSource two lines down.
        signalBuilder.addProvider(this.appComponent.stateSource);
        signalBuilder.addProvider(this.poolFactory);
        signalBuilder.addProvider(this.appComponent.poolSource);
        signalBuilder.addProvider(this.hostSetting);
        signalBuilder.addProvider(this.clientFactory);
        signalBuilder.addProvider(this.hostConsent);
        signalBuilder.addProvider(this.renderTestMode);
        signalBuilder.addProvider(this.clockLoader);
        signalBuilder.addProvider(this.requestFactory);
        signalBuilder.addProvider(this.gatewayCache);
        signalBuilder.addProvider(this.configDispatchFactory);
        signalBuilder.addProvider(this.clockTracker);
        signalBuilder.addProvider(applicationAdapter);
        signalBuilder.addProvider(inspectorAdapter);
        signalBuilder.addProvider(auctionFactory);
        signalBuilder.addProvider(contextPool);
        signalBuilder.addProvider(clockState);
        signalBuilder.addProvider(contextClient);
        signalBuilder.addProvider(gatewayMetadata);
        signalBuilder.addProvider(configHolderEntry);
        signalBuilder.addProvider(hostCookieSetting);
        // collectedSignals, holding all 37 entries, is used only by SignalCollector, and
        // signalCollector is used only by auctionCoordinator.
        SignalListBuilder collectedSignals = signalBuilder.build();

        SignalCollector signalCollector = new SignalCollector(appComponent.gateway, collectedSignals, this.adapterProvider,
                appComponent.contentBundleProvider);
        // auctionCoordinator gathers the validator, scope, storage, bundle, pipeline, consent,
        // clock and collected signals. Its consumers are cookieLoader and requestHandlerProvider.
        this.auctionCoordinator = new AuctionCoordinator(this.validatorProvider, appComponent.providerCache, this.scopeHolder,
                this.storageFactory, this.bundleProvider, this.pipelineProvider, appComponent.consentStore, this.clockProvider,
                signalCollector, this.contextModule);
        CookieLoader cookieLoader = new CookieLoader(appComponent.gateway, this.auctionCoordinator, this.loaderProvider,
                this.cookieStoreFactory, appComponent.consentStore);
        // cookieReporterProvider feeds two branches: bidProvider, which ends in adList, and
        // routerProvider near the end.
        this.cookieReporterProvider = Providers.cached(new Reporter(cookieLoader, appComponent.consentStore, 4));
        this.bidProvider = Providers.cached(new PoolFactory(this.cookieReporterProvider, hostConfig, 3));

        // Capacities match the adds. adList gets five (eventBridge, reporterProvider,
        // reportingProvider, eventFactory, bidProvider), and adCollections gets two
        // (analyticsBridge, logBridge). The adds interleave, but each list keeps its own order.
        List adList = Lists.withCapacity(5);
        List adCollections = Lists.withCapacity(2);
        adList.add(this.eventBridge);
        adList.add(this.reporterProvider);
        adList.add(this.reportingProvider);
        adCollections.add(this.analyticsBridge);
        adCollections.add(this.logBridge);
        adList.add(this.eventFactory);
        adList.add(this.bidProvider);
        SignalListBuilder adSignals = new SignalListBuilder(adList, adCollections);
        // getAdLoader returns this provider's value, and adapterHolder also takes the same
        // provider.
        this.adLoaderProvider = Providers.cached(new AdLoaderFactory(appScope, adSignals, 3));
        this.cookieFactory = new CookieFactory(context);
        this.gatewayProvider = Providers.cached(Gateway.DEFAULT_PROVIDER);
        this.bannerProvider = Providers.cached(new BannerFactory(this.mediatorProvider, appComponent.providerCache, this.cacheFactory,
                appComponent.pageSource, this.configProvider, this.cookieFactory, this.gatewayProvider, appComponent.appProvider,
                appComponent.mapSource));

        // selfInstance is given to thirdPartyScheduler, rtbAdapter, rtbRendererEntry and
        // firstPartyRenderer. Fields assigned after this line are still null, so anything reading
        // the container through it during its own construction would see them unset.
        InstanceProvider selfInstance = InstanceProvider.of(self);
        SchedulerFactory thirdPartyScheduler = new SchedulerFactory(this.configProvider, appComponent.rendererSource, selfInstance, 1);
        // The two ThirdPartyRenderer instances share validatorProvider and thirdPartySource. They
        // differ in the last two arguments: thirdPartyConfig with a SchedulerFactory here, and
        // rtbSource with a RendererAdapter below.
        ThirdPartyRenderer primaryRenderer = new ThirdPartyRenderer(this.validatorProvider, appComponent.thirdPartySource,
                appComponent.thirdPartyConfig, thirdPartyScheduler);
        RendererAdapter rtbAdapter = new RendererAdapter(this.configProvider, appComponent.rendererSource, selfInstance, 2);
        ThirdPartyRenderer rtbThirdPartyRenderer = new ThirdPartyRenderer(this.validatorProvider, appComponent.thirdPartySource,
                appComponent.rtbSource, rtbAdapter);
        // Both ThirdPartyRenderer instances end up in this ClientFactory. The renderer map
        // registers it under the key ThirdPartyRenderer.
        this.thirdPartyRenderer = new ClientFactory(primaryRenderer, rtbThirdPartyRenderer, this.contextModule, 4);
        RtbRenderer rtbRendererEntry = new RtbRenderer(this.configProvider, selfInstance);
        RtbSignals rtbSignals = new RtbSignals(this.rendererFactoryProvider);
        // Registered in the renderer map under RtbRendererRewarded, and reachable elsewhere only
        // through the rtbRenderer field.
        this.rtbRenderer = new StateFactory(this.validatorProvider, appComponent.thirdPartySource, rtbRendererEntry, rtbSignals, 2);
        this.webViewProvider = Providers.cached(new WebViewFactory(appComponent.gateway, appComponent.auctionSource,
                appComponent.webViewSettings, this.adapterProvider));
        GestureSetting publisherSetting = new GestureSetting(appComponent.publisherSettings, 1);
        // webViewProvider is used only here, and firstPartyLoaderProvider only by
        // firstPartyRenderer. The web-view path exists only for first-party rendering.
        this.firstPartyLoaderProvider = Providers.cached(new FirstPartyLoader(this.configProvider, appComponent.mapSource,
                this.webViewProvider, appComponent.providerCache, appComponent.errorReporter, this.pageLoaderProvider, publisherSetting,
                appComponent.bidTokenProvider));
        FirstPartyRenderer firstPartyRenderer = new FirstPartyRenderer(this.configProvider, appComponent.providerCache,
                this.contextModule, appComponent.rendererSource, selfInstance, this.firstPartyLoaderProvider, Preconditions.VIEW_CONFIG,
                appComponent.bidTokenProvider, 1);
        ContextAccessor contextAccessor = new ContextAccessor(context);
        AppAccessor appAccessor = new AppAccessor(appScope);
        RecursiveRenderer recursiveRenderer = new RecursiveRenderer(appComponent.userAgentProvider, contextAccessor, appAccessor,
                this.cookieFactory, this.mediatorProvider, this.viewProvider, 1);
        // Sized 4 for the four puts. firstPartyRenderer and recursiveRenderer are locals, so this
        // map, via rendererMapProvider and adapterHolder, is their only route out of the
        // constructor.
        SignalMapBuilder rendererBuilder = new SignalMapBuilder(4);
        rendererBuilder.put("ThirdPartyRenderer", this.thirdPartyRenderer);
        rendererBuilder.put("RtbRendererRewarded", this.rtbRenderer);
        rendererBuilder.put("FirstPartyRenderer", firstPartyRenderer);
        rendererBuilder.put("RecursiveRenderer", recursiveRenderer);
        SignalMap rendererMap = rendererBuilder.build();
        this.rendererMapProvider = Providers.cached(new MetadataAdapter(rendererMap, 0));
        // adapterHolder combines the validator, mediator, ad loader, banner, renderer map, view
        // and adapter providers. It is one of the inputs of requestHandlerProvider.
        this.adapterHolder = new AdapterHolder(appComponent.gateway, this.validatorProvider, this.mediatorProvider, this.adLoaderProvider,
                this.bannerProvider, appComponent.mediatorSource, this.rendererMapProvider, appComponent.auctionSource, this.viewProvider,
                this.adapterProvider);

        // rendererListProvider holds two entries in order, hostAdapter then firstPartyProvider,
        // with no collections.
        HostAdapter hostAdapter = new HostAdapter(hostSettings, this.cacheProvider, 0);
        this.firstPartyProvider = Providers.cached(new FirstPartyAdapter(this.loaderChainProvider, hostConfig, 1));
        List rendererList = Lists.withCapacity(2);
        List rendererCollections = Lists.withCapacity(0);
        rendererList.add(hostAdapter);
        rendererList.add(this.firstPartyProvider);
        SignalListBuilder rendererSignals = new SignalListBuilder(rendererList, rendererCollections);
        this.rendererListProvider = Providers.cached(new NetworkHolder(rendererSignals, 0));
        this.nullProvider = InstanceProvider.ofNullable(null);

        // requestExecutor is shared. networkSignals uses it directly, while networkAdapter reaches
        // it through requestWrapper, which puts scopeExtractor in front of it. imageLoader is also
        // shared with impressionTracker.
        NetworkClient networkClient = new NetworkClient(appComponent.gateway);
        this.imageLoader = new ImageLoader(appComponent.imageSource);
        // signalOptions and connectionSettings are static values read once here and used only by
        // impressionTracker.
        SignalOptions signalOptions = Signals.DEFAULT_OPTIONS;
        ConnectionSettings connectionSettings = KeyStore.CONNECTION_SETTINGS;
        RequestExecutor requestExecutor = new RequestExecutor(appComponent.gateway, appComponent.httpSettings, this.imageLoader,
                appComponent.httpClientProvider, appComponent.adapterSource);
        this.networkSignals = new NetworkSignals(networkClient, requestExecutor, appComponent.adapterSource, appComponent.gateway,
                appComponent.providerCache);
        ScopeExtractor scopeExtractor = new ScopeExtractor(this.configProvider);
        RequestWrapper requestWrapper = new RequestWrapper(scopeExtractor, requestExecutor);
        NetworkAdapter networkAdapter = new NetworkAdapter(appComponent.gateway, this.contextModule, requestWrapper,
                appComponent.auctionSource, this.loaderProvider, this.adapterProvider);
        ProviderMapBuilder networkMapBuilder = ProviderMap.builder();
        networkMapBuilder.put("Network", networkAdapter);
        // The map has a single entry under Network, and networkRouter pairs it with
        // signalDispatcher.
        this.networkMap = networkMapBuilder.build();

        this.hostBridge = new HostBridge(hostSettings, this.cacheProvider, 0);
        this.timerProvider = Providers.cached(new TimerFactory(this.loaderChainProvider, hostConfig, 4));
        this.viewMonitorProvider = Providers.cached(new ViewMonitor(SignalComponent.gatewayOf(appComponent), this.contextModule,
                SignalComponent.providerCacheOf(appComponent), SignalComponent.consentStoreOf(appComponent),
                SignalComponent.primaryProviderOf(appComponent), SignalComponent.secondaryProviderOf(appComponent)));
        // The preconditions parameter is used only here, where settingsMonitorProvider wraps
        // viewMonitorProvider.
        this.settingsMonitorProvider = Providers.cached(new SettingsMonitor(preconditions, this.viewMonitorProvider, 1));
        this.reportingDispatcherProvider = Providers.cached(new ReportingDispatcher(this.dispatcherProvider, hostConfig, this.sdkProvider, 0));
        Cache gatewayCacheEntry = new Cache(gateway, this.networkProvider);
        AppBridge appBridgeEntry = new AppBridge(appScope, 1);
        TimerFactory eventTimer = new TimerFactory(this.eventSourceProvider, hostConfig, 6);
        DeviceInfo deviceInfo = new DeviceInfo(SignalComponent.gatewayOf(appComponent), SignalComponent.displayProviderOf(appComponent));
        this.deviceInfoProvider = Providers.cached(new Bidder(deviceInfo, hostConfig, 5));
        // 6 and 2 match the six addProvider and two addCollectionProvider calls below.
        BundleBuilder dispatchBuilder = SignalListBuilder.builder(6, 2);
        dispatchBuilder.addProvider(this.hostBridge);
        dispatchBuilder.addProvider(this.timerProvider);
        dispatchBuilder.addProvider(this.settingsMonitorProvider);
        dispatchBuilder.addProvider(this.reportingDispatcherProvider);
        dispatchBuilder.addCollectionProvider(gatewayCacheEntry);
        dispatchBuilder.addCollectionProvider(appBridgeEntry);
        dispatchBuilder.addProvider(eventTimer);
        dispatchBuilder.addProvider(this.deviceInfoProvider);
        SignalListBuilder dispatchSignals = dispatchBuilder.build();
        SignalDispatcher signalDispatcher = new SignalDispatcher(dispatchSignals);
        // signalDispatcher is shared by networkRouter and adEventDispatcher, so routed network
        // signals and ad events draw on the same dispatch bundle.
        this.networkRouter = new NetworkRouter(this.networkMap, signalDispatcher);

        // The click path runs clickSource, then clickTracker, then clickReporter. The impression
        // path joins impressionSource and impressionTracker in impressionReporter, which goes into
        // adEventDispatcher. Both end in requestHandlerProvider.
        ClickSource clickSource = new ClickSource(SignalComponent.gatewayOf(appComponent), SignalComponent.clickProviderOf(appComponent));
        ClickTracker clickTracker = new ClickTracker(clickSource);
        ClickReporter clickReporter = new ClickReporter(clickTracker, this.validatorProvider);
        ImpressionSource impressionSource = new ImpressionSource(SignalComponent.gatewayOf(appComponent),
                SignalComponent.clickProviderOf(appComponent));
        ImpressionTracker impressionTracker = new ImpressionTracker(SignalComponent.gatewayOf(appComponent),
                SignalComponent.displaySettingsOf(appComponent), SignalComponent.displayMetricsOf(appComponent), connectionSettings,
                this.imageLoader, hostConfig, signalOptions, 1);
        ImpressionReporter impressionReporter = new ImpressionReporter(impressionSource, impressionTracker);
        AdEventDispatcher adEventDispatcher = new AdEventDispatcher(signalDispatcher, impressionReporter, this.validatorProvider,
                this.contextModule, SignalComponent.providerCacheOf(appComponent), SignalComponent.secondaryProviderOf(appComponent),
                this.adapterProvider, SignalComponent.gatewayOf(appComponent));
        // The main hub. Its thirteen inputs include the settings, adapters, renderer list, network
        // signals, auction coordinator, router, click reporter and event dispatcher.
        // getRequestHandler returns its value, so every input must be assigned above.
        this.requestHandlerProvider = Providers.cached(new RequestComponentFactory(this.adRequestFactory, this.contextModule,
                this.validatorProvider, this.settingsHolder, this.adapterHolder, this.rendererListProvider, this.nullProvider,
                this.networkSignals, this.auctionCoordinator, this.networkRouter, this.viewProvider, clickReporter, adEventDispatcher));

        // A local alias for networkProvider, used by the gateway-paired objects in the rest of the
        // constructor.
        Provider network = this.networkProvider;
        this.listenerBridge = new ListenerBridge(gateway, network);
        // Several listener and bridge classes are built twice from appScope with different
        // trailing integers, such as appListener and secondaryAppListener. Each construction is a
        // separate instance.
        this.appListener = new AppListener(appScope, 0);
        this.hostListener = new HostListener(hostSettings, this.cacheProvider, 0);
        this.gatewayListener = new GatewayListener(gateway, network, hostConfig, 1);
        this.appMonitor = new AppMonitor(appScope, 3);
        this.defaultProvider = Providers.cached(DefaultProviders.DEFAULT);
        this.lifecycleTracker = new LifecycleTracker(this.defaultProvider, 4);
        this.contextListener = new ContextListener(context);
        this.hostMonitor = new HostMonitor(hostSettings, this.cacheProvider, 0);
        this.dataProvider = Providers.cached(new DataFactory(this.loaderChainProvider, hostConfig, 2));
        this.gatewayAuction = new Auction(gateway, network);
        this.appStateListener = new AppStateListener(appScope, 1);
        this.secondaryAppListener = new AppListener(appScope, 1);
        this.hostStateListener = new HostStateListener(hostSettings, this.cacheProvider, 1);
        this.chainedLoaderProvider = Providers.cached(new LoaderChain(this.loaderChainProvider, hostConfig, 3));
        this.networkListener = new NetworkListener(network);
        this.appEventListener = new AppEventListener(appScope, 0);
        this.secondaryLogBridge = new LogBridge(appScope, 1);
        this.appClickListener = new AppClickListener(appScope, 1);
        this.hostEventProvider = Providers.cached(new EventBridge(hostSettings, this.cacheProvider, 0));
        this.cacheListenerProvider = Providers.cached(new CacheHolder(this.loaderChainProvider, hostConfig, 2));
        this.clientProvider = Providers.cached(new ClientFactory(this.dispatcherProvider, hostConfig, this.sdkProvider, 5));
        this.rendererAdapter = new RendererAdapter(gateway, network);
        this.appImpressionListener = new AppImpressionListener(appScope, 1);
        this.appBridge = new AppBridge(appScope, 0);
        this.routerProvider = Providers.cached(new RouterFactory(this.cookieReporterProvider, hostConfig, 3));
        GatewayMonitor gatewayMonitor = new GatewayMonitor(gateway, network, 1);
        // This local listener, built with 1, exists only inside visibilityBuilder. It is a
        // different instance from the appVisibilityListener field built with 0 below.
        AppVisibilityListener visibilityListener = new AppVisibilityListener(appScope, 1);
        // 0 and 2 match the two addCollectionProvider calls and the absence of addProvider calls.
        BundleBuilder visibilityBuilder = SignalListBuilder.builder(0, 2);
        visibilityBuilder.addCollectionProvider(gatewayMonitor);
        visibilityBuilder.addCollectionProvider(visibilityListener);
        SignalListBuilder visibilitySignals = visibilityBuilder.build();
        this.visibilityProvider = Providers.cached(new RendererFactory(visibilitySignals, 1));
        this.appVisibilityListener = new AppVisibilityListener(appScope, 0);
        this.emptyStore = new EmptyStore();
        this.metadataAdapter = new MetadataAdapter(appScope, 5);
        AppDisplayListener displayListener = new AppDisplayListener(appScope, 2);
        // 0 and 1 match the single addCollectionProvider call below.
        BundleBuilder displayBuilder = SignalListBuilder.builder(0, 1);
        displayBuilder.addCollectionProvider(displayListener);
        SignalListBuilder displaySignals = displayBuilder.build();
        this.displayProvider = Providers.cached(new GestureSetting(displaySignals, 2));
        this.secondaryAppEventListener = new AppEventListener(appScope, 1);
        this.secondaryAppClickListener = new AppClickListener(appScope, 0);
    }

    @Override
    public final SessionState getSessionState() {
        // The state is read from context on each call, not captured in the constructor, so it
        // reflects what context holds when asked. It passes through Preconditions.checkNotNull
        // before it is returned.
        SessionState state = context.state;
        Preconditions.checkNotNull(state);
        return state;
    }

    @Override
    public final AdLoader getAdLoader() {
        // Provider is used as a raw type, so the cast is needed. A provider wired with the wrong
        // kind of object would fail here with a ClassCastException at call time, not at compile
        // time.
        return (AdLoader) adLoaderProvider.get();
    }

    @Override
    public final SubComponent createSubComponent(ScopeModule scopeModule, RequestModule requestModule) {
        // Passes appComponent and self, so each sub component is built on this container's
        // already-wired objects plus its own scope and request modules.
        return new SubComponent(appComponent, self, scopeModule, requestModule);
    }

    @Override
    public final RequestHandler getRequestHandler() {
        return (RequestHandler) requestHandlerProvider.get();
    }

    @Override
    public final EventStream getEventStream() {
        // Read straight from appScope rather than through a provider, so it returns whatever
        // stream appScope holds at call time.
        return appScope.eventStream;
    }

    @Override
    public final AdapterHandle getAdapterHandle() {
        // Returns the value of the same adapterProvider that was passed to the other
        // adapter-taking objects built in the constructor.
        return (AdapterHandle) adapterProvider.get();
    }
}
