/*
 * Builds the dependency graph for one ad-request scope, entirely inside the constructor. It
 * combines shared dependencies from a SignalComponent parent with the constructor arguments and
 * stores the results in public final fields. Intermediate bindings are kept in local variables and
 * reach the graph only through LazySet collections, LazyMapBuilder maps and constructor arguments.
 * The graph comes together in loadPipeline, adLoaderRegistryLazy, appOpenAdLoader and
 * primaryLoaderLazy. The overriding methods below only read fields that the constructor has
 * already assigned, and createRequest passes the parent and this container to each new AdRequest.
 */
package app.ads;

import java.util.List;

import timing.TimerFactories;
import wiring.SetBuilder;

/**
 * Container for AdRequest-scoped services
 */
public final class AdServiceContainer extends AdContainerBase {

    /**
     * The field initializer runs before the constructor body, so selfRef already holds this
     * container when InstanceLazy.of(this.selfRef) reads it. createRequest also hands it to every
     * AdRequest it builds.
     */
    public final AdServiceContainer selfRef = this;
    /**
     * Keeps the parent for createRequest. Inside the constructor the parameter of the same name
     * shadows this field, so most parent reads there go through the argument. The exceptions are
     * the two this.parentComponent reads in the signal set, which both refer to the same object.
     */
    public final SignalComponent parentComponent;
    /**
     * getSdkSettings reads its clock on every call. The constructor also wraps it in
     * contextSupplier and in several scope adapters and sources.
     */
    public final AppScope appContext;
    /**
     * Despite its name, this has type AppContext. getEnvironment reads its environment field, and
     * every App* listener source in the constructor is built from it with a small integer
     * argument.
     */
    public final AppContext threadPool;
    public final ContextSupplier contextSupplier;
    /**
     * getSessionProvider casts the value returned by get() on this field to SessionProvider. The
     * same binding is also passed to scopeProvider, signalCollection, appOpenAdLoader,
     * networkAdapter and mediaLoader.
     */
    public final Lazy authLazy;
    public final Lazy tokenLazy;
    public final Lazy signalLazy;
    public final ScopeProvider scopeProvider;
    public final GraphDispatcher dispatcher;
    public final Lazy clockLazy;
    public final Lazy signalCollectorLazy;
    public final Lazy signalsSourceLazy;
    public final Lazy rendererSourceLazy;
    public final Lazy signalSourcesLazy;
    public final Lazy storeLazy;
    public final Lazy hostLazy;
    public final Lazy policyLazy;
    public final Lazy routerLazy;
    public final Lazy clientLazy;
    public final Lazy timerLazy;
    public final ClientSettings clientSettings;
    public final Lazy requestLazy;
    public final Lazy headerLazy;
    public final Lazy sessionLazy;
    /**
     * Its only use in the constructor is as the value registered under the
     * "contentUrlOptedOutSetting" key of the command map behind cookieManager.
     */
    public final Lazy timeoutHolder;
    /**
     * Holds the two string-keyed maps built in the constructor: one with two consent entries and
     * one with seven command entries. primaryLoaderLazy receives it.
     */
    public final CookieBundle cookieManager;
    public final Lazy appTokenLazy;
    public final Lazy inspectorAdapter;
    public final Lazy rendererRegistry;
    public final RequestHolder adRequestPipeline;
    /**
     * Wraps the bidConfig argument, which may be null. bidSignalLazy and bidResponderSource take
     * this wrapper rather than the raw value.
     */
    public final InstanceLazy bidResponder;
    public final Lazy bidSignalLazy;
    public final Lazy bidListenerLazy;
    public final Lazy signalRelayLazy;
    public final Lazy hostTimerLazy;
    public final Lazy relayListenerLazy;
    public final ClientListenerSource clientListener;
    public final AppListenerSource appListener;
    public final Lazy inspectorEventLazy;
    public final InspectorListenerFactory inspectorListener;
    public final SessionTracker sessionTracker;
    public final Lazy sessionTrackerLazy;
    public final Lazy headerSessionLazy;
    public final TrackerFactory executorSignals;
    public final Lazy nativeRenderer;
    public final Lazy videoRenderer;
    public final TokenProvider tokenRenderer;
    public final ScopeHolder messageBridge;
    public final ScopeFactory eventHandler;
    public final ProviderHolder timerService;
    public final AssetFactory preloadHolder;
    public final PipeFactory contentMediator;
    public final CacheFactory preloadCache;
    public final AuthFactory assetLoader;
    public final FactoryCallback dataMapper;
    public final AssetSourceFactory assetSource;
    public final CacheFactory sessionTrackerSource;
    public final LoaderHolder bidResponderSource;
    public final LoaderFactory localRouter;
    public final ProviderHolder contextTracker;
    public final Lazy displayLazy;
    public final SignalBridge displaySource;
    public final LauncherFactory launcher;
    public final LoaderBinding nativeLoader;
    public final ValueProvider executorBridge;
    public final DetectorFactory displayDetector;
    public final ConfigReader videoPreloader;
    public final Renderer rewardCallback;
    public final SignalBridge tracker;
    public final Lazy activityTracker;
    /**
     * Stored as a field because two later consumers need it: the SignalLoader that backs
     * signalLoaderLazy, and PrimaryLoaderFactory.
     */
    public final LoadPipeline loadPipeline;
    public final Lazy signalLoaderLazy;
    public final Lazy signalLoaderListenerLazy;
    public final Lazy adLoaderRegistryLazy;
    public final Lazy graphDefaultsLazy;
    public final Lazy rendererSelectorLazy;
    public final Lazy firstPartyLoaderLazy;
    public final Lazy firstPartyRendererLazy;
    public final Lazy appOpenRenderersLazy;
    /**
     * Built directly rather than through LazyCache.of, so it is created during construction. It is
     * then passed as-is to PrimaryLoaderFactory.
     */
    public final AppOpenAdLoader appOpenAdLoader;
    public final Lazy bidEventListenerLazy;
    public final Lazy eventListenersLazy;
    /**
     * InstanceLazy.ofNullable(null) is an always-empty wrapper, given to PrimaryLoaderFactory in
     * the position for overrides.
     */
    public final InstanceLazy emptyOverrides;
    public final NetworkConfig networkConfig;
    public final NetworkLoader networkLoader;
    public final Lazy bidRewardListenerLazy;
    public final Lazy serviceLazy;
    public final Lazy serviceListenerLazy;
    public final Lazy relayRewardLazy;
    public final Lazy displayListenerLazy;
    public final Lazy primaryLoaderLazy;
    public final ClientClickSource clientClickListener;
    public final AppClickSource appClickListener;
    public final HeaderClickSource headerClickListener;
    public final ClientImpressionSource clientImpressionListener;
    public final AppImpressionSource appImpressionListener;
    public final AppScopeListener appScopeListener;
    public final HeaderImpressionSource headerImpressionListener;
    public final Lazy bidClickLazy;
    public final RequestBinding clientAdListener;
    public final AppAdSource appAdListener;
    /**
     * Has the same type as appClickListener and is also built from threadPool. The only difference
     * is the integer argument, 1 here against 0 there.
     */
    public final AppClickSource appCloseListener;
    public final HeaderAdSource headerAdListener;
    public final Lazy bidAdLazy;
    public final ClientBinding clientVisibility;
    public final AppVisibilitySource appVisibility;
    public final AppListenerSource appOpenListener;
    public final AppRewardSource appRewardListener;
    public final Lazy headerRewardLazy;
    public final Lazy bidRewardLazy;
    public final Lazy relayClickLazy;
    public final ClientPaidSource clientPaidListener;
    public final AppPaidSource appPaidListener;
    public final AppDismissSource appDismissListener;
    public final Lazy signalLoaderClickLazy;
    public final Lazy metadataListenersLazy;
    public final AppMetadataSource appMetadataListener;
    public final EmptyListenerSource emptyListener;
    public final RendererMapFactory appVideoListener;
    public final Lazy videoListenersLazy;
    public final AppVisibilitySource appPauseListener;
    public final AppRewardSource appResumeListener;

    /**
     * Every final field is assigned exactly once, in dependency order. Java rejects reading a
     * blank final through this before it is assigned, so each binding must come after everything
     * it reads. Moving a line above one of its inputs is a compile error. bidConfig, extraConfig
     * and publicKeySource reach the graph only through InstanceLazy.ofNullable or a constructor
     * argument, so bidConfig and extraConfig may be null.
     */
    public AdServiceContainer(SignalComponent parentComponent, HeaderSource headerSource, PublicKeySource publicKeySource, Preconditions preconditions,
                              GraphSource graphSource, AppContext threadPool, AppScope appContext,
                              ConfigSource configSource, BidConfig bidConfig, ExtraConfig extraConfig) {
        // Assigned before anything else so the field is set when the signal set later reads
        // this.parentComponent.
        this.parentComponent = parentComponent;
        this.appContext = appContext;
        this.threadPool = threadPool;
        // The single ContextSupplier for appContext. Many bindings below receive this same object
        // instead of building their own.
        this.contextSupplier = new ContextSupplier(appContext);
        // Wraps the parent's authLazy with the integer 4. It must come before scopeProvider,
        // signalCollection and appOpenAdLoader, which all read this.authLazy.
        this.authLazy = LazyCache.of(new AuthFactory(parentComponent.authLazy, 4));
        this.tokenLazy = LazyCache.of(Preconditions.tokenFactory);
        // Kept in a local because it is reused by signalLazy, scopeProvider, policyOnlySet,
        // loaderRegistry, contextSignals and headerSignals.
        PolicyLazy defaultPolicy = Policy.defaultPolicy;
        // Combines the parent's settings and media config with contextSupplier, tokenLazy and
        // defaultPolicy. That is why tokenLazy is assigned on the line before.
        this.signalLazy = LazyCache.of(new SettingsProvider(parentComponent.settingsLazy, parentComponent.mediaConfig, this.contextSupplier, this.tokenLazy, defaultPolicy, 0));
        // A static read on the HeaderSource type, not on the headerSource argument. Most
        // executor-backed bindings below share this one value.
        ExecutorLazy backgroundExecutor = HeaderSource.executor;
        // Placed after signalLazy because it reads both authLazy and signalLazy. It also reads the
        // parent's lifecycle factory, source holder and handler holder.
        this.scopeProvider = new ScopeProvider(parentComponent.lifecycleFactory, parentComponent.sourceHolder, parentComponent.handlerHolder, this.contextSupplier, defaultPolicy, this.authLazy, this.signalLazy);
        this.dispatcher = new GraphDispatcher(parentComponent.sourceHolder);
        this.clockLazy = LazyCache.of(CoreFactories.clock);
        // Needs dispatcher and clockLazy, so it follows both. It is later reused by
        // signalSourceMap, bidSignalLazy and firstPartyRendererLazy.
        this.signalCollectorLazy = LazyCache.of(new CollectorFactory(parentComponent.sourceHolder, this.dispatcher, parentComponent.handlerHolder, RendererFactories.schedule, this.clockLazy));
        this.signalsSourceLazy = LazyCache.of(SignalFactories.signalsSource);
        this.rendererSourceLazy = LazyCache.of(RendererFactories.rendererSource);
        // The capacity of 2 matches the two SignalType entries that follow. signalSourceMap then
        // pairs the resulting map with signalCollectorLazy.
        LazyMapBuilder sourceMapBuilder = new LazyMapBuilder(2);
        sourceMapBuilder.put(SignalType.SIGNALS, this.signalsSourceLazy);
        sourceMapBuilder.put(SignalType.RENDERER, this.rendererSourceLazy);
        LazyMap sourceMap = sourceMapBuilder.build();
        SignalSourceMap signalSourceMap = new SignalSourceMap(this.signalCollectorLazy, sourceMap);
        this.signalSourcesLazy = LazyCache.of(new SignalSourceHolder(backgroundExecutor, signalSourceMap, 2));
        // A LazySet takes two lists: the first holds individual bindings and the second holds
        // bindings that contribute collections. Each presized count equals the number of adds to
        // that list, here 2 items and 0 collections.
        List requestItems = ListSupport.presized(2);
        List requestCollections = ListSupport.presized(0);
        requestItems.add(ListSupport.requestEntry);
        requestItems.add(CoreFactories.requestSignal);
        LazySet requestSet = new LazySet(requestItems, requestCollections);
        this.storeLazy = LazyCache.of(new RequestBinding(this.signalLazy, requestSet, parentComponent.requestQueue, 1));
        // policySet is built here but not read until policyLazy two lines down, after hostLazy
        // exists.
        List policyItems = ListSupport.presized(1);
        List policyCollections = ListSupport.presized(0);
        policyItems.add(ListSupport.policyEntry);
        LazySet policySet = new LazySet(policyItems, policyCollections);
        this.hostLazy = LazyCache.of(new FactoryDispatcher(this.clockLazy, 3));
        this.policyLazy = LazyCache.of(new ProviderHolder(policySet, this.hostLazy, 4));
        // Reads storeLazy, backgroundExecutor and policyLazy, so all three must already be
        // assigned.
        this.routerLazy = LazyCache.of(new ProducerFactory(this.storeLazy, backgroundExecutor, this.policyLazy, 5));
        this.clientLazy = LazyCache.of(new SignalSourceHolder(parentComponent.bidCache, parentComponent.lifecycleFactory, 4));
        // Its only use is as one of the two collection entries in headerSet.
        ListenerBinding clientBinding = new ListenerBinding(graphSource, this.clientLazy);
        this.timerLazy = LazyCache.of(TimerFactories.timer);
        // Starts a chain: clientSettings goes into settingsWrapper, settingsWrapper and timerLazy
        // go into timerSupplier, and timerSupplier feeds requestLazy. clientSettings is a field
        // because SignalLoader reads it later.
        this.clientSettings = new ClientSettings(new TaskSource(parentComponent.sourceHolder), parentComponent.clientConfig);
        ConfigWrapper settingsWrapper = new ConfigWrapper(this.clientSettings, parentComponent.settingsStore);
        ProviderSupplier timerSupplier = new ProviderSupplier(this.timerLazy, settingsWrapper);
        this.requestLazy = LazyCache.of(new FactoryHolder(timerSupplier, backgroundExecutor, 2));
        // The adds below are interleaved but go to separate lists. Items end up as routerLazy then
        // requestLazy, and collections as signalSourcesLazy then clientBinding, which matches the
        // presized 2 and 2.
        List headerItems = ListSupport.presized(2);
        List headerCollections = ListSupport.presized(2);
        headerCollections.add(this.signalSourcesLazy);
        headerItems.add(this.routerLazy);
        headerCollections.add(clientBinding);
        headerItems.add(this.requestLazy);
        LazySet headerSet = new LazySet(headerItems, headerCollections);
        HeaderSetFactory headerSetFactory = new HeaderSetFactory(headerSet);
        // headerLazy is one of the most widely shared bindings. It feeds headerSessionLazy,
        // loadPipeline, both renderer factories, appOpenAdLoader, contentHeader, mediaLoader and
        // primaryLoaderLazy.
        this.headerLazy = LazyCache.of(new RequestSource(backgroundExecutor, parentComponent.appInfo, headerSetFactory, 1));
        // Two string keys, matching the capacity of 2. Together with the command map below, this
        // map goes into cookieManager.
        LazyMapBuilder consentMapBuilder = new LazyMapBuilder(2);
        consentMapBuilder.put("setAppMeasurementNPA", new ValueProvider(parentComponent.measurementConfig, 1));
        consentMapBuilder.put("setInspectorServerData", new FactoryDispatcher(parentComponent.inspectorSettings, 0));
        LazyMap consentMap = consentMapBuilder.build();
        // Assigned before the command map because the "setCookie" entry wraps sessionLazy. Many
        // later bindings also read it.
        this.sessionLazy = LazyCache.of(new SessionFactory(appContext, parentComponent.sourceHolder, 0));
        this.timeoutHolder = LazyCache.of(new ConfigReader(parentComponent.settingsStore, 1));
        // The capacity of 7 equals the seven put calls that follow. Several entries are different
        // wrapper types around the same parent object, parentComponent.inspectorSettings.
        LazyMapBuilder commandMapBuilder = new LazyMapBuilder(7);
        commandMapBuilder.put("setCookie", new FactoryCallback(this.sessionLazy, 0));
        commandMapBuilder.put("setRenderInBrowser", new Handler(parentComponent.renderSettings, 0));
        commandMapBuilder.put("contentUrlOptedOutSetting", this.timeoutHolder);
        commandMapBuilder.put("contentVerticalOptedOutSetting", new ConfigWriter(parentComponent.settingsStore, 1));
        commandMapBuilder.put("setAppMeasurementConsentConfig", new LoaderHolder(parentComponent.sourceHolder, 0));
        commandMapBuilder.put("setInspectorGesture", new ListenerHolder(parentComponent.inspectorSettings, 0));
        commandMapBuilder.put("setTestMode", new Renderer(parentComponent.inspectorSettings, 1));
        LazyMap commandMap = commandMapBuilder.build();
        this.cookieManager = new CookieBundle(consentMap, commandMap);
        // Bundles four parent values so inspectorAdapter receives them as one argument.
        SettingsSnapshot settingsSnapshot = new SettingsSnapshot(parentComponent.versionInfo, parentComponent.deviceInfo, parentComponent.experimentFlags, parentComponent.networkState);
        this.appTokenLazy = LazyCache.of(new FactoryProvider(appContext, this.tokenLazy, 1));
        this.inspectorAdapter = LazyCache.of(new CollectorFactory(configSource, parentComponent.requestQueue, settingsSnapshot, this.appTokenLazy, parentComponent.adConfig));
        this.rendererRegistry = LazyCache.of(new RegistryFactory(parentComponent.sourceHolder, parentComponent.mediaConfig, 5));
        // The publicKeySource argument enters the graph only here. The result becomes the first
        // item of registrySet.
        this.adRequestPipeline = new RequestHolder(publicKeySource, this.rendererRegistry, 2);
        // bidConfig may be null. Every consumer of bidResponder (bidSignalLazy, bidResponderSource)
        // receives the wrapper, never bidConfig itself.
        this.bidResponder = InstanceLazy.ofNullable(bidConfig);
        // Shared base for the bid listeners: bidListenerLazy, bidEventListenerLazy,
        // bidRewardListenerLazy, bidClickLazy, bidAdLazy and bidRewardLazy. Each of them pairs it
        // with backgroundExecutor.
        this.bidSignalLazy = LazyCache.of(new SignalBridge(this.signalCollectorLazy, this.bidResponder, 4));
        this.bidListenerLazy = LazyCache.of(new RegistryFactory(this.bidSignalLazy, backgroundExecutor, 3));
        // Shared base for relayListenerLazy, relayRewardLazy and relayClickLazy. Each of those
        // also takes hostTimerLazy, which is why hostTimerLazy is assigned next.
        this.signalRelayLazy = LazyCache.of(new SignalSourceHolder(this.signalLazy, parentComponent.settingsLazy, 3));
        this.hostTimerLazy = LazyCache.of(new RequestBinding(this.hostLazy, parentComponent.networkState, parentComponent.mediaConfig, 3));
        this.relayListenerLazy = LazyCache.of(new RelayFactory(this.signalRelayLazy, backgroundExecutor, this.hostTimerLazy, 3));
        this.clientListener = new ClientListenerSource(graphSource, this.clientLazy);
        this.appListener = new AppListenerSource(threadPool, 0);
        this.inspectorEventLazy = LazyCache.of(new ListenerBinding(parentComponent.inspectorSettings, this.contextSupplier, this.tokenLazy, 2));
        this.inspectorListener = new InspectorListenerFactory(this.inspectorEventLazy, backgroundExecutor, 4);
        // The same SessionTracker instance goes into sessionTrackerLazy, loadPipeline and
        // sessionTrackerSource. All three therefore work with one tracker object.
        this.sessionTracker = new SessionTracker(this.sessionLazy);
        this.sessionTrackerLazy = LazyCache.of(new TrackerFactory(this.sessionLazy, this.sessionTracker, 0));
        this.headerSessionLazy = LazyCache.of(new HeaderSessionFactory(this.headerLazy, this.sessionLazy, 6));
        AuthFactory executorAuth = new AuthFactory(backgroundExecutor, 3);
        this.executorSignals = new TrackerFactory(executorAuth, parentComponent.appInfo, 4);
        // Starts the renderer chain: nativeRenderer feeds videoRenderer, which feeds
        // tokenRenderer. videoRenderer is also handed to every header-sourced listener further
        // down.
        this.nativeRenderer = LazyCache.of(new TokenFactory(parentComponent.requestQueue, parentComponent.mediaConfig, this.contextSupplier, 2));
        this.videoRenderer = LazyCache.of(new VideoRendererFactory(parentComponent.requestQueue, this.nativeRenderer, 0));
        this.tokenRenderer = new TokenProvider(this.videoRenderer);
        this.messageBridge = new ScopeHolder(this.tokenRenderer, parentComponent.tokenStore, this.videoRenderer, this.rendererRegistry, this.contextSupplier, this.signalLazy);
        this.eventHandler = new ScopeFactory(parentComponent.eventLogger, this.contextSupplier, parentComponent.sourceHolder, parentComponent.displayMetrics, 3);
        this.timerService = new ProviderHolder(parentComponent.requestQueue, this.contextSupplier, 5);
        // A one-item set holding only defaultPolicy, shared by preloadHolder and assetLoader.
        List policyOnlyItems = ListSupport.presized(1);
        List policyOnlyCollections = ListSupport.presized(0);
        policyOnlyItems.add(defaultPolicy);
        LazySet policyOnlySet = new LazySet(policyOnlyItems, policyOnlyCollections);
        this.preloadHolder = new AssetFactory(backgroundExecutor, parentComponent.sourceHolder, policyOnlySet, 2);
        this.contentMediator = new PipeFactory(backgroundExecutor, parentComponent.activityMonitor, parentComponent.userAgent, parentComponent.pipeStore, 2);
        this.preloadCache = new CacheFactory(this.sessionLazy, backgroundExecutor, 7);
        this.assetLoader = new AuthFactory(policyOnlySet, 2);
        this.dataMapper = new FactoryCallback(new ScopeSource(appContext), 3);
        this.assetSource = new AssetSourceFactory(parentComponent.sourceHolder, backgroundExecutor, 4);
        // Receives both sessionTracker and sessionTrackerLazy, so both must already be assigned.
        this.sessionTrackerSource = new CacheFactory(this.sessionTracker, this.sessionTrackerLazy, 8);
        this.bidResponderSource = new LoaderHolder(this.bidResponder, 4);
        this.localRouter = new LoaderFactory(backgroundExecutor, this.contextSupplier, parentComponent.handlerHolder, parentComponent.mediaConfig, 1);
        this.contextTracker = new ProviderHolder(backgroundExecutor, parentComponent.sourceHolder, 6);
        this.displayLazy = LazyCache.of(new RequestBinding(parentComponent.displayManager, parentComponent.sourceHolder, backgroundExecutor, 2));
        this.displaySource = new SignalBridge(this.displayLazy, backgroundExecutor, 5);
        this.launcher = new LauncherFactory(backgroundExecutor, parentComponent.sourceHolder, parentComponent.handlerHolder, parentComponent.parser, 2);
        this.nativeLoader = new LoaderBinding(backgroundExecutor, parentComponent.sourceHolder, 5);
        this.executorBridge = new ValueProvider(backgroundExecutor, 3);
        this.displayDetector = new DetectorFactory(parentComponent.screenInfo, backgroundExecutor, parentComponent.sourceHolder, 8);
        this.videoPreloader = new ConfigReader(backgroundExecutor, 5);
        this.rewardCallback = new Renderer(parentComponent.renderSettings, 5);
        this.tracker = new SignalBridge(backgroundExecutor, parentComponent.displayMetrics, 6);
        this.activityTracker = LazyCache.of(new ScopeLoader(parentComponent.activityMonitor, 5));
        // A local binding that takes ten arguments, including activityTracker. That is why it
        // comes after activityTracker is assigned.
        ScopeRegistry loaderRegistry = new ScopeRegistry(backgroundExecutor, parentComponent.appInfo, defaultPolicy, parentComponent.scheduler, this.sessionLazy, this.contextSupplier, this.activityTracker, parentComponent.activityMonitor, parentComponent.stateStore, 1);
        VideoRendererFactory executorRenderer = new VideoRendererFactory(backgroundExecutor, parentComponent.sourceHolder, 4);
        // extraConfig may be null. It is wrapped the same way as bidConfig above.
        InstanceLazy extraInstance = InstanceLazy.ofNullable(extraConfig);
        LoaderHolder extraLoader = new LoaderHolder(extraInstance, 3);
        FactoryHolder clockTokenHolder = new FactoryHolder(this.clockLazy, this.tokenLazy, 3);
        ContextSignalFactory contextSignals = new ContextSignalFactory(parentComponent.contextSignals, this.contextSupplier, defaultPolicy);
        EventBinding inspectorBinding = new EventBinding(backgroundExecutor, parentComponent.inspectorSettings, 2);
        HeaderSignalFactory headerSignals = new HeaderSignalFactory(parentComponent.appInfo, defaultPolicy, this.sessionLazy, this.contextSupplier, parentComponent.lifecycleFactory);
        LoaderBinding contextLoader = new LoaderBinding(backgroundExecutor, this.contextSupplier, 4);
        ScopeFactory displayScope = new ScopeFactory(parentComponent.sourceHolder, parentComponent.displayMetrics, parentComponent.appInfo, backgroundExecutor, 4);
        DetectorFactory viewDetector = new DetectorFactory(backgroundExecutor, this.contextSupplier, parentComponent.viewSettings, 7);
        RendererMapFactory contextRenderers = new RendererMapFactory(parentComponent.sourceHolder, 4);
        HandlerSignalFactory handlerSignals = new HandlerSignalFactory(parentComponent.sourceHolder, backgroundExecutor, this.contextSupplier, parentComponent.handlerHolder, 1);
        FactoryCallback executorCallback = new FactoryCallback(backgroundExecutor, 2);
        // 36 single providers and one collection provider
        SetBuilder signalSetBuilder = new SetBuilder(36, 1);
        signalSetBuilder.addCollection(this.executorSignals);
        signalSetBuilder.addItem(this.messageBridge);
        signalSetBuilder.addItem(this.eventHandler);
        signalSetBuilder.addItem(this.timerService);
        signalSetBuilder.addItem(this.preloadHolder);
        signalSetBuilder.addItem(this.contentMediator);
        signalSetBuilder.addItem(this.preloadCache);
        signalSetBuilder.addItem(this.assetLoader);
        signalSetBuilder.addItem(this.dataMapper);
        signalSetBuilder.addItem(this.assetSource);
        signalSetBuilder.addItem(this.sessionTrackerSource);
        signalSetBuilder.addItem(this.bidResponderSource);
        signalSetBuilder.addItem(this.localRouter);
        signalSetBuilder.addItem(this.contextTracker);
        signalSetBuilder.addItem(this.displaySource);
        signalSetBuilder.addItem(this.launcher);
        // Reads the parent's eventLogger through the field. That field holds the same object as
        // the parameter that eventHandler read earlier.
        signalSetBuilder.addItem(this.parentComponent.eventLogger);
        signalSetBuilder.addItem(this.nativeLoader);
        signalSetBuilder.addItem(this.parentComponent.sharedListener);
        signalSetBuilder.addItem(this.executorBridge);
        signalSetBuilder.addItem(this.displayDetector);
        signalSetBuilder.addItem(this.videoPreloader);
        signalSetBuilder.addItem(this.rewardCallback);
        signalSetBuilder.addItem(this.tracker);
        signalSetBuilder.addItem(loaderRegistry);
        signalSetBuilder.addItem(executorRenderer);
        signalSetBuilder.addItem(extraLoader);
        signalSetBuilder.addItem(clockTokenHolder);
        signalSetBuilder.addItem(contextSignals);
        signalSetBuilder.addItem(inspectorBinding);
        signalSetBuilder.addItem(headerSignals);
        signalSetBuilder.addItem(contextLoader);
        signalSetBuilder.addItem(displayScope);
        signalSetBuilder.addItem(viewDetector);
        signalSetBuilder.addItem(contextRenderers);
        signalSetBuilder.addItem(handlerSignals);
        signalSetBuilder.addItem(executorCallback);
        // The built set reaches loadPipeline only through signalCollection, which also takes
        // authLazy and the parent's experimentFlags.
        LazySet signalSet = signalSetBuilder.build();
        SignalCollection signalCollection = new SignalCollection(parentComponent.sourceHolder, signalSet, this.authLazy, parentComponent.experimentFlags);
        // Reads ten earlier values, including signalCollection. It must therefore follow the whole
        // signal set construction above.
        this.loadPipeline = new LoadPipeline(this.headerLazy, parentComponent.handlerHolder, this.sessionTracker, this.dispatcher, this.sessionTrackerLazy, this.headerSessionLazy, parentComponent.settingsStore, this.clockLazy, signalCollection, this.contextSupplier);
        SignalLoader signalLoader = new SignalLoader(parentComponent.sourceHolder, this.loadPipeline, this.timerLazy, this.clientSettings, parentComponent.settingsStore);
        // The SignalLoader is wrapped here. signalLoaderListenerLazy and signalLoaderClickLazy are
        // then both built on top of signalLoaderLazy.
        this.signalLoaderLazy = LazyCache.of(new RegistryFactory(signalLoader, parentComponent.settingsStore, 4));
        this.signalLoaderListenerLazy = LazyCache.of(new LoaderBinding(this.signalLoaderLazy, backgroundExecutor, 3));
        // Five items (adRequestPipeline, bidListenerLazy, relayListenerLazy, inspectorListener,
        // signalLoaderListenerLazy) and two collections (clientListener, appListener). These match
        // the presized counts 5 and 2.
        List registryItems = ListSupport.presized(5);
        List registryCollections = ListSupport.presized(2);
        registryItems.add(this.adRequestPipeline);
        registryItems.add(this.bidListenerLazy);
        registryItems.add(this.relayListenerLazy);
        registryCollections.add(this.clientListener);
        registryCollections.add(this.appListener);
        registryItems.add(this.inspectorListener);
        registryItems.add(this.signalLoaderListenerLazy);
        LazySet registrySet = new LazySet(registryItems, registryCollections);
        // getAdLoaderRegistry returns what this binding yields, cast to SignalSourceProvider.
        this.adLoaderRegistryLazy = LazyCache.of(new LoaderRegistryFactory(threadPool, registrySet, 3));
        AppScopeSource appScopeSource = new AppScopeSource(appContext);
        this.graphDefaultsLazy = LazyCache.of(GraphSource.graphDefaults);
        this.rendererSelectorLazy = LazyCache.of(new SignalFactory(this.inspectorAdapter, parentComponent.handlerHolder, this.tokenRenderer, parentComponent.tokenStore, this.sessionLazy, appScopeSource, this.graphDefaultsLazy, parentComponent.requestQueue, parentComponent.displayManager));
        // Wraps the container itself so that sessionComponents, firstPartyRenderer and
        // sessionBinding receive a reference to it. selfRef is non-null here because its field
        // initializer has already run.
        InstanceLazy selfInstance = InstanceLazy.of(this.selfRef);
        SessionComponentFactory sessionComponents = new SessionComponentFactory(this.sessionLazy, selfInstance);
        ActivityTrackerSource activityTrackerSource = new ActivityTrackerSource(this.activityTracker);
        RtbRendererFactory rtbRenderer = new RtbRendererFactory(this.headerLazy, parentComponent.rendererConfig, sessionComponents, activityTrackerSource, 0);
        this.firstPartyLoaderLazy = LazyCache.of(new FirstPartyLoaderFactory(parentComponent.sourceHolder, parentComponent.appInfo, parentComponent.cacheStore, this.authLazy));
        ListenerHolder eventListenerHolder = new ListenerHolder(parentComponent.eventStore, 1);
        this.firstPartyRendererLazy = LazyCache.of(new FirstPartyRendererSource(this.sessionLazy, parentComponent.displayManager, this.firstPartyLoaderLazy, parentComponent.handlerHolder, parentComponent.pingClient, this.signalCollectorLazy, eventListenerHolder, parentComponent.templateStore));
        FirstPartyRendererFactory firstPartyRenderer = new FirstPartyRendererFactory(selfInstance, this.sessionLazy, parentComponent.memoryInfo, this.firstPartyRendererLazy, this.contextSupplier, parentComponent.handlerHolder, parentComponent.templateStore);
        AppScopeAdapter appScopeAdapter = new AppScopeAdapter(appContext);
        AppContextAdapter appContextAdapter = new AppContextAdapter(threadPool);
        SettingsProvider recursiveRenderer = new SettingsProvider(parentComponent.lifecycleFactory, appScopeAdapter, appContextAdapter, this.inspectorAdapter, this.appTokenLazy, 1);
        ClientBinding sessionBinding = new ClientBinding(this.sessionLazy, selfInstance);
        ThirdPartyRendererFactory thirdPartyRenderer = new ThirdPartyRendererFactory(this.headerLazy, parentComponent.rendererConfig, parentComponent.thirdPartyConfig, sessionBinding);
        // Exactly four renderer entries, matching the capacity of 4. The map reaches
        // appOpenAdLoader only through appOpenRenderersLazy.
        LazyMapBuilder rendererMapBuilder = new LazyMapBuilder(4);
        rendererMapBuilder.put("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererMapBuilder.put("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererMapBuilder.put("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererMapBuilder.put("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        LazyMap rendererMap = rendererMapBuilder.build();
        this.appOpenRenderersLazy = LazyCache.of(new RendererMapFactory(rendererMap, 0));
        // Combines the registry, rendererSelectorLazy and appOpenRenderersLazy with the header,
        // inspector and auth bindings. It must follow all of them.
        this.appOpenAdLoader = new AppOpenAdLoader(parentComponent.sourceHolder, this.headerLazy, this.inspectorAdapter, this.adLoaderRegistryLazy, this.rendererSelectorLazy, parentComponent.adConfig, this.appOpenRenderersLazy, parentComponent.appInfo, this.appTokenLazy, this.authLazy);
        HeaderBinding headerBinding = new HeaderBinding(headerSource, this.videoRenderer, 0);
        this.bidEventListenerLazy = LazyCache.of(new EventBinding(this.bidSignalLazy, backgroundExecutor, 1));
        // Two items (headerBinding and bidEventListenerLazy) and no collections, matching the
        // presized 2 and 0.
        List eventItems = ListSupport.presized(2);
        List eventCollections = ListSupport.presized(0);
        eventItems.add(headerBinding);
        eventItems.add(this.bidEventListenerLazy);
        LazySet eventSet = new LazySet(eventItems, eventCollections);
        this.eventListenersLazy = LazyCache.of(new AuthFactory(eventSet, 0));
        this.emptyOverrides = InstanceLazy.ofNullable(null);
        NetworkContext networkContext = new NetworkContext(parentComponent.sourceHolder);
        this.networkConfig = new NetworkConfig(parentComponent.networkSettings);
        // random and key are static reads used only by mediaSource further down.
        RandomLazy random = SignalFactories.random;
        KeyLazy key = PublicKeySource.key;
        // networkCredentials is shared by networkLoader and networkSession, so both network paths
        // use the same credentials object.
        NetworkCredentials networkCredentials = new NetworkCredentials(parentComponent.sourceHolder, parentComponent.credentials, this.networkConfig, parentComponent.credentialStore, parentComponent.authLazy);
        this.networkLoader = new NetworkLoader(networkContext, networkCredentials, parentComponent.authLazy, parentComponent.sourceHolder, parentComponent.handlerHolder);
        SessionNetwork sessionNetwork = new SessionNetwork(this.sessionLazy);
        NetworkSession networkSession = new NetworkSession(sessionNetwork, networkCredentials);
        NetworkAdapter networkAdapter = new NetworkAdapter(parentComponent.sourceHolder, this.contextSupplier, networkSession, parentComponent.appInfo, this.timerLazy, this.authLazy);
        // A single "Network" entry. networkBinding later pairs the resulting map with
        // listenerAggregate.
        MapBuilder networkMapBuilder = new MapBuilder();
        networkMapBuilder.put("Network", networkAdapter);
        ProviderMap networkMap = networkMapBuilder.build();
        HeaderEventFactory headerEvents = new HeaderEventFactory(headerSource, this.videoRenderer, 0);
        this.bidRewardListenerLazy = LazyCache.of(new CacheFactory(this.bidSignalLazy, backgroundExecutor, 4));
        this.serviceLazy = LazyCache.of(new ServiceFactory(parentComponent.sourceHolder, this.contextSupplier, parentComponent.handlerHolder, parentComponent.settingsStore, parentComponent.userAgent, parentComponent.authLazy));
        this.serviceListenerLazy = LazyCache.of(new ServiceListenerFactory(preconditions, this.serviceLazy, 1));
        this.relayRewardLazy = LazyCache.of(new RelayRewardFactory(this.signalRelayLazy, backgroundExecutor, this.hostTimerLazy, 0));
        TokenFactory clientTokens = new TokenFactory(graphSource, this.clientLazy);
        AppDismissSource appDismiss = new AppDismissSource(threadPool, 1);
        CacheFactory inspectorCache = new CacheFactory(this.inspectorEventLazy, backgroundExecutor, 6);
        DisplayContext displayContext = new DisplayContext(parentComponent.sourceHolder, parentComponent.screenInfo);
        this.displayListenerLazy = LazyCache.of(new SignalSourceHolder(displayContext, backgroundExecutor, 5));
        // Six items (headerEvents, bidRewardListenerLazy, serviceListenerLazy, relayRewardLazy,
        // inspectorCache, displayListenerLazy) and two collections (clientTokens, appDismiss).
        // These match the presized 6 and 2.
        List listenerItems = ListSupport.presized(6);
        List listenerCollections = ListSupport.presized(2);
        listenerItems.add(headerEvents);
        listenerItems.add(this.bidRewardListenerLazy);
        listenerItems.add(this.serviceListenerLazy);
        listenerItems.add(this.relayRewardLazy);
        listenerCollections.add(clientTokens);
        listenerCollections.add(appDismiss);
        listenerItems.add(inspectorCache);
        listenerItems.add(this.displayListenerLazy);
        LazySet listenerSet = new LazySet(listenerItems, listenerCollections);
        // The same aggregate is passed to networkBinding and to mediaLoader.
        ListenerAggregate listenerAggregate = new ListenerAggregate(listenerSet);
        NetworkBinding networkBinding = new NetworkBinding(networkMap, listenerAggregate);
        // Content chain: contentFetcher is wrapped by contentTask, and contentTask is combined
        // with headerLazy in contentHeader.
        ContentFetcher contentFetcher = new ContentFetcher(parentComponent.sourceHolder, parentComponent.appInfo);
        ContentTask contentTask = new ContentTask(contentFetcher);
        ContentHeader contentHeader = new ContentHeader(contentTask, this.headerLazy);
        // Media chain: mediaSource needs the parent's storage, preferences and networkConfig plus
        // the static key and random. mediaTask then pairs mediaSource with mediaFetcher.
        MediaFetcher mediaFetcher = new MediaFetcher(parentComponent.sourceHolder, parentComponent.appInfo);
        MediaSource mediaSource = new MediaSource(parentComponent.sourceHolder, parentComponent.storage, parentComponent.preferences, key, this.networkConfig, backgroundExecutor, random, 1);
        MediaTask mediaTask = new MediaTask(mediaFetcher, mediaSource);
        MediaLoader mediaLoader = new MediaLoader(listenerAggregate, mediaTask, this.headerLazy, this.contextSupplier, parentComponent.handlerHolder, parentComponent.authLazy, this.authLazy, parentComponent.sourceHolder);
        // The final consumer, taking thirteen earlier bindings. getPrimaryLoader returns what it
        // yields, cast to Mergeable.
        this.primaryLoaderLazy = LazyCache.of(new PrimaryLoaderFactory(this.scopeProvider, this.contextSupplier, this.headerLazy, this.cookieManager, this.appOpenAdLoader, this.eventListenersLazy, this.emptyOverrides, this.networkLoader, this.loadPipeline, networkBinding, this.appTokenLazy, contentHeader, mediaLoader));
        // From here on, listener fields follow four patterns: Client* from graphSource and
        // clientLazy, App* from threadPool with an integer, Header* from headerSource and
        // videoRenderer, and bid or relay from their shared bases. None of these fields is read
        // again inside the constructor.
        this.clientClickListener = new ClientClickSource(graphSource, this.clientLazy);
        this.appClickListener = new AppClickSource(threadPool, 0);
        this.headerClickListener = new HeaderClickSource(headerSource, this.videoRenderer, 0);
        this.clientImpressionListener = new ClientImpressionSource(graphSource, this.clientLazy, backgroundExecutor, 1);
        this.appImpressionListener = new AppImpressionSource(threadPool, 3);
        this.appScopeListener = new AppScopeListener(appContext);
        this.headerImpressionListener = new HeaderImpressionSource(headerSource, this.videoRenderer, 0);
        this.bidClickLazy = LazyCache.of(new AssetSourceFactory(this.bidSignalLazy, backgroundExecutor, 2));
        this.clientAdListener = new RequestBinding(graphSource, this.clientLazy);
        this.appAdListener = new AppAdSource(threadPool, 1);
        this.appCloseListener = new AppClickSource(threadPool, 1);
        this.headerAdListener = new HeaderAdSource(headerSource, this.videoRenderer, 1);
        this.bidAdLazy = LazyCache.of(new SignalBridge(this.bidSignalLazy, backgroundExecutor, 3));
        this.clientVisibility = new ClientBinding(this.clientLazy);
        this.appVisibility = new AppVisibilitySource(threadPool, 0);
        this.appOpenListener = new AppListenerSource(threadPool, 1);
        this.appRewardListener = new AppRewardSource(threadPool, 1);
        this.headerRewardLazy = LazyCache.of(new RequestHolder(headerSource, this.videoRenderer, 0));
        this.bidRewardLazy = LazyCache.of(new VideoRendererFactory(this.bidSignalLazy, backgroundExecutor, 2));
        this.relayClickLazy = LazyCache.of(new DetectorFactory(this.signalRelayLazy, backgroundExecutor, this.hostTimerLazy, 5));
        this.clientPaidListener = new ClientPaidSource(graphSource, this.clientLazy);
        this.appPaidListener = new AppPaidSource(threadPool, 1);
        this.appDismissListener = new AppDismissSource(threadPool, 0);
        this.signalLoaderClickLazy = LazyCache.of(new TrackerFactory(this.signalLoaderLazy, backgroundExecutor, 3));
        ClientMetadataSource clientMetadata = new ClientMetadataSource(graphSource, this.clientLazy, 1);
        AppMetadataSource appMetadata = new AppMetadataSource(threadPool, 1);
        // A set with no single items and two collections, clientMetadata and appMetadata.
        List metadataItems = ListSupport.presized(0);
        List metadataCollections = ListSupport.presized(2);
        metadataCollections.add(clientMetadata);
        metadataCollections.add(appMetadata);
        LazySet metadataSet = new LazySet(metadataItems, metadataCollections);
        this.metadataListenersLazy = LazyCache.of(new ScopeLoader(metadataSet, 1));
        this.appMetadataListener = new AppMetadataSource(threadPool, 0);
        this.emptyListener = new EmptyListenerSource();
        this.appVideoListener = new RendererMapFactory(threadPool, 5);
        AppVideoSource appVideo = new AppVideoSource(threadPool, 2);
        // A set with no single items and one collection, appVideo.
        List videoItems = ListSupport.presized(0);
        List videoCollections = ListSupport.presized(1);
        videoCollections.add(appVideo);
        LazySet videoSet = new LazySet(videoItems, videoCollections);
        this.videoListenersLazy = LazyCache.of(new ListenerHolder(videoSet, 2));
        this.appPauseListener = new AppVisibilitySource(threadPool, 1);
        this.appResumeListener = new AppRewardSource(threadPool, 0);
    }

    /**
     * Reads the clock from appContext on each call and passes it through
     * Preconditions.checkNotNull before returning it.
     */
    @Override
    public final Clock getSdkSettings() {
        Clock clockObj = appContext.clock;
        Preconditions.checkNotNull(clockObj);
        return clockObj;
    }

    /**
     * Builds a new AdRequest on each call, giving it both the parent and selfRef so the request
     * can reach both scopes.
     */
    @Override
    public final AdRequest createRequest(RequestParams params, RequestOptions options, RequestExtras extras) {
        return new AdRequest(parentComponent, selfRef, params, options, extras);
    }

    /**
     * The cast is unchecked at compile time. A ClassCastException follows if the binding yields
     * something other than a Mergeable.
     */
    @Override
    public final Mergeable getPrimaryLoader() { return (Mergeable) this.primaryLoaderLazy.get(); }

    @Override
    public final SignalSourceProvider getAdLoaderRegistry() { return (SignalSourceProvider) this.adLoaderRegistryLazy.get(); }

    /**
     * Reads the environment field of the AppContext argument directly, without any LazyCache
     * wrapper.
     */
    @Override
    public final Environment getEnvironment() { return this.threadPool.environment; }

    /**
     * Shares authLazy with the bindings that received it in the constructor, and casts its value
     * to SessionProvider.
     */
    @Override
    public final SessionProvider getSessionProvider() {
        return (SessionProvider) authLazy.get();
    }

}
