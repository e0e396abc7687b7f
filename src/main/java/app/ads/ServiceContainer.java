/*
 * Builds the ad object graph in one constructor and exposes it through public final fields and
 * three overriding methods. Inputs come from the SignalComponent (context, clocks, executors,
 * preferences, device info) and from the modules passed in. Those inputs are wrapped in factory
 * objects. Many of the factories are wrapped again with ScopedProvider.of and stored as Provider.
 * The factories are then grouped into ProviderSet and ProviderMap collections: signal sources,
 * gmsg handlers, renderers and reporters. These collections feed two root factories, the request
 * handler and the signals handler, which getRequestHandler and getSignalsHandler read.
 * createAdSession hands the shared component and this container to a new session component for
 * each request/response pair.
 */
package app.ads;

import java.util.List;

/**
 * The fields hold factories, not finished services. Several fields share a factory type
 * (TimerFactory, CtaFactory, SizeFactory and others) but are built through different constructor
 * argument lists, so two fields of one type can produce unrelated objects. Always read the
 * constructor call, not the declared type.
 */
public final class ServiceContainer extends ServiceBase {
  /**
   * Field initialisers run before the constructor body, so self is already set when
   * InstanceProvider.of(this.self) is called further down; it always refers to the same object as
   * this.
   */
  public final ServiceContainer self = this;
  /**
   * Shared source for the context, clocks, executors, storage, preferences and device information
   * that are read throughout the constructor, both directly and through the static SignalComponent
   * accessor methods.
   */
  public final SignalComponent component;
  /**
   * Passed into many of the tail factories built after the request handler, each time paired with
   * a different int argument.
   */
  public final AppContext mediaCacheFactory;
  public final Provider taskProvider;
  public final SignalTaskFactory signalTask;
  public final ContextFactory contextFactory;
  /**
   * Wraps Defaults.emptyConfig. It is consumed by loaderProvider, scheduleProvider, the settings
   * report signal and clickHandler.
   */
  public final Provider emptyConfigProvider;
  public final Provider loaderProvider;
  /**
   * Built with ofNullable because the systemBridge constructor argument may be null. Both the
   * bridge factory and sessionSignal take this wrapper rather than the raw value.
   */
  public final InstanceProvider systemBridgeInstance;
  public final Provider bridgeProvider;
  public final Provider bridgeTaskProvider;
  public final ConfigFactory configFactory;
  public final Provider settingsProvider;
  public final Provider cacheProvider;
  public final Provider timerProvider;
  public final Provider scheduleProvider;
  public final Provider dispatcherProvider;
  public final Provider eventBusProvider;
  public final Provider bridgeTimerProvider;
  public final PingFactory pingSender;
  public final LifecycleFactory lifecycleHandler;
  public final Provider requestQueueProvider;
  public final RequestBuilderFactory requestBuilder;
  public final Provider loggerProvider;
  public final Provider rendererProvider;
  public final Provider mediatorProvider;
  public final Provider bidProvider;
  public final Provider adSourceProvider;
  public final Provider auctionProvider;
  /**
   * Scoped wrapper around a static tracking binding. It is shared by the status reporter chain,
   * the click tracker and the network factory.
   */
  public final Provider trackerProvider;
  public final DeviceStatusFactory deviceStatus;
  public final Provider statusReportProvider;
  public final Provider adRouterProvider;
  public final Provider configHolderProvider;
  public final ImpressionFactory impressionTracker;
  public final Provider impressionProvider;
  public final Provider routeCacheProvider;
  public final UserAgentFactory userAgentHelper;
  public final Provider brandingProvider;
  public final Provider requestSignerProvider;
  public final ConsentFactory consentStore;
  public final SessionFactory adSessions;
  public final ConsentConfigFactory consentConfig;
  public final AdSourceFactory cacheStore;
  public final LayoutFactory layoutSignal;
  public final AppInfoFactory appInfoSignal;
  public final CtaFactory ctaSignal;
  public final InterstitialFactory interstitialSignal;
  public final NativeFactory nativeSignal;
  public final NativeAdFactory nativeAdSignal;
  public final CtaFactory vastSignal;
  public final SessionHolderFactory sessionSignal;
  public final BannerFactory bannerSignal;
  public final AdSourceFactory bannerSizeSignal;
  public final Provider locationProvider;
  public final BridgeFactory storageFlagSignal;
  public final Provider batteryProvider;
  public final Provider prefetchProvider;
  public final ClickHandlerFactory clickHandler;
  public final Provider clickTrackerProvider;
  public final Provider clickListenerProvider;
  public final Provider signalsHandlerProvider;
  public final RepositoryFactory repository;
  public final Provider contentUrlSettingProvider;
  public final GmsgHandlerFactory gmsgHandlers;
  public final Provider adOverlayProvider;
  public final Provider mediaProvider;
  public final Provider placeholderProvider;
  public final Provider interstitialProvider;
  public final Provider fileStoreProvider;
  public final Provider renderStateProvider;
  public final Provider rendererMapProvider;
  public final AdLoaderFactory adLoader;
  public final Provider reporterProvider;
  public final Provider reporterSetProvider;
  /**
   * Holds no instance, because it is built from ofNullable(null). It fills the listener slot of
   * the request handler.
   */
  public final InstanceProvider optionalListener;
  public final DisplayFactory displayInfo;
  public final VmapFactory vmapLoader;
  public final Provider ctaProvider;
  public final Provider deviceInfoProvider;
  public final Provider deviceInfoHolder;
  public final Provider eventRouterProvider;
  public final Provider webViewProvider;
  public final Provider requestHandlerProvider;
  public final ViewHolderFactory viewHolder;
  public final TimeFactory timeProvider;
  public final UuidFactory uuidGenerator;
  public final VastConfigFactory vastConfigProcessor;
  public final DebugOverlayFactory debugOverlayProvider;
  public final Provider defaultLoaderProvider;
  public final StatusFactory viLoader;
  public final KeyFactory keyProvider;
  public final UriFactory uriBuilder;
  public final Provider nativeViewProvider;
  public final DispatchFactory webRequestProcessor;
  public final NetworkMonitorFactory networkMonitor;
  public final TimeFactory signalEncoder;
  public final CacheSettingsFactory cacheSettings;
  public final Provider orientationProvider;
  public final VastLoadFactory vastLoadProcessor;
  public final SizeFactory sizeProvider;
  public final LifecycleFactory sharedPrefsHelper;
  public final GlobalSettingsFactory globalSettings;
  public final Provider mainProvider;
  public final Provider hostProvider;
  public final Provider cacheSyncProvider;
  public final VendorFactory vendorInfo;
  public final FetchStrategyFactory wvcFetchStrategy;
  public final StartTimeFactory startTimeProvider;
  public final Provider clickSyncProvider;
  public final Provider overlayProvider;
  public final WebViewPoolFactory wvpProvider;
  public final PlacementFactory placementHolder;
  public final GameFactory gameSignal;
  public final Provider storageProvider;
  public final SizeFactory windowSize;
  public final GlobalSettingsFactory userInfoStore;

  /**
   * The body is an ordered build script: each statement may use only locals and fields assigned
   * above it. Java's definite-assignment rules reject reading a final field or local before it is
   * set, so any new or moved provider must stay below everything it consumes. Most integer
   * arguments only pick a factory variant and are passed through unchanged.
   */
  public ServiceContainer(
      SignalComponent component,
      RequestModule requestModifier,
      SignalModule signalCollector,
      Preconditions settings,
      AdManagerModule adManager,
      AppContext mediaCacheFactory,
      ConfigModule configBuilder,
      SignalHolder signalHolder,
      StorageSource storageSource,
      SystemBridge systemBridge,
      ViewModule wvpFactory) {
    this.component = component;
    this.mediaCacheFactory = mediaCacheFactory;
    ContextSource taskContext = component.context;
    BackgroundExecutor taskExecutor = component.backgroundExecutor;
    // taskProvider must exist before signalTask on the next line and before adSessions, which both
    // take it as an input.
    taskProvider = ScopedProvider.of(new TaskFactory(taskContext, taskExecutor, 5));
    this.signalTask = new SignalTaskFactory(signalCollector, taskProvider, 2);
    ContextSource factoryContext = component.context;
    contextFactory = new ContextFactory(factoryContext);
    // Created early because loaderProvider, scheduleProvider, the settings report and clickHandler
    // all read it.
    this.emptyConfigProvider = ScopedProvider.of(Defaults.emptyConfig);
    ContextSource loaderContext = component.context;
    ClockSource clock = component.clock;
    TimeSource timeSource = CoreBindings.timeSource;
    // Combines the context, contextFactory, clock, the static time source and the empty config.
    // The result is the base for bridgeProvider, the mediator, renderStateProvider and, through
    // bridgeProvider, several tail providers.
    this.loaderProvider =
        ScopedProvider.of(
            new LoaderFactory(loaderContext, contextFactory, clock, timeSource, this.emptyConfigProvider));
    // systemBridge is optional; wrapping it here means null is carried inside the InstanceProvider
    // instead of being passed to each consumer.
    systemBridgeInstance = InstanceProvider.ofNullable(systemBridge);
    this.bridgeProvider =
        ScopedProvider.of(new BridgeFactory(this.loaderProvider, systemBridgeInstance, 4));
    // A single static executor binding. It is reused by most task, signal and renderer factories
    // below, so changing it changes scheduling across the graph.
    ExecutorBinding executor = RequestModule.executorBinding;
    this.bridgeTaskProvider = ScopedProvider.of(new TaskFactory(this.bridgeProvider, executor, 3));
    this.configFactory = new ConfigFactory(configBuilder);
    settingsProvider = ScopedProvider.of(Preconditions.settingsFactory);
    Provider storage = component.storage;
    BackgroundExecutor cacheExecutor = component.backgroundExecutor;
    // A static network binding shared by the cache, the layout set, carrier, memory and scheduled
    // signals, and the repository.
    NetworkBinding networkBinding = bindings.SharedBindings.networkBinding;
    // Depends on configFactory and settingsProvider, which is why those two are built on the lines
    // just above.
    this.cacheProvider =
        ScopedProvider.of(
            new CacheFactory(
                storage, cacheExecutor, this.configFactory, settingsProvider, networkBinding, 0));
    Provider timerStorage = component.storage;
    this.timerProvider = ScopedProvider.of(new TimerFactory(this.cacheProvider, timerStorage, 3));
    this.scheduleProvider = ScopedProvider.of(new ScheduleFactory(this.emptyConfigProvider, 3));
    Provider lifecycle = component.lifecycle;
    BackgroundExecutor dispatchExecutor = component.backgroundExecutor;
    // The dispatcher takes the schedule provider, the component lifecycle and the background
    // executor. The timer, executor and dispatcher trio then feeds eventBusProvider here and,
    // later, eventRouterProvider and cacheSyncProvider.
    this.dispatcherProvider =
        ScopedProvider.of(
            new DispatchFactory(this.scheduleProvider, lifecycle, dispatchExecutor, 3));
    this.eventBusProvider =
        ScopedProvider.of(
            new EventFactory(this.timerProvider, executor, this.dispatcherProvider, 3));
    Provider bridge = component.bridge;
    InstanceProvider applicationInstance = component.applicationInstance;
    this.bridgeTimerProvider = ScopedProvider.of(new TimerFactory(bridge, applicationInstance, 4));
    // pingSender and lifecycleHandler are kept unscoped. Both are later added to the signals
    // handler set as collection members, not as single entries.
    this.pingSender = new PingFactory(adManager, this.bridgeTimerProvider);
    this.lifecycleHandler = new LifecycleFactory(mediaCacheFactory, 0);
    Provider sharedPreferences = component.sharedPreferences;
    // Reads shared preferences together with configFactory and settingsProvider. It is consumed by
    // requestBuilder just below and by the queued CTA entry of the request builder set.
    requestQueueProvider =
        ScopedProvider.of(
            new RequestQueueFactory(sharedPreferences, this.configFactory, settingsProvider, 2));
    this.requestBuilder = new RequestBuilderFactory(requestQueueProvider, executor, 4);
    loggerProvider = ScopedProvider.of(LoggingBindings.loggerSource);
    this.rendererProvider = ScopedProvider.of(RendererBindings.rendererSource);
    int mapMarker = ProviderMap.capacityHint;
    // The builder is sized for exactly the two puts that follow; adding a key means raising the
    // size. The map keys SignalType.SIGNALS to the logger and SignalType.RENDERER to the renderer,
    // and it feeds only the mediator.
    ProviderMapBuilder mapBuilder = new ProviderMapBuilder(2);
    mapBuilder.put(SignalType.SIGNALS, loggerProvider);
    mapBuilder.put(SignalType.RENDERER, this.rendererProvider);
    ProviderMap signalMap = mapBuilder.build();
    MediatorFactory mediator = new MediatorFactory(this.loaderProvider, signalMap);
    // The mediator is wrapped in a TimerFactory with the shared executor, a different overload
    // from the ones at 167 and 179.
    mediatorProvider = ScopedProvider.of(new TimerFactory(executor, mediator, 2));
    int setMarker = ProviderSet.capacityHint;
    // A ProviderSet takes two lists: single providers, then providers that contribute collections.
    // The presized counts, 2 and 0 here, match the adds that follow, and that pattern holds for
    // every set in this constructor.
    List bidEntries = ProviderLists.presized(2);
    List bidCollections = ProviderLists.presized(0);
    bidEntries.add(ProviderLists.bidEntry);
    bidEntries.add(Defaults.defaultSignal);
    ProviderSet bidSet = new ProviderSet(bidEntries, bidCollections);
    Provider uiExecutor = this.component.uiExecutor;
    // The bid provider combines the cache, the two-entry bid set and the UI executor. Together
    // with adSourceProvider it must exist before the auction on the next statement group.
    bidProvider =
        ScopedProvider.of(new DispatchFactory(this.cacheProvider, bidSet, uiExecutor, 1));
    List adSourceEntries = ProviderLists.presized(1);
    List adSourceCollections = ProviderLists.presized(0);
    adSourceEntries.add(ProviderLists.adSourceEntry);
    ProviderSet adSourceSet = new ProviderSet(adSourceEntries, adSourceCollections);
    adSourceProvider =
        ScopedProvider.of(new AdSourceFactory(adSourceSet, this.scheduleProvider, 4));
    auctionProvider =
        ScopedProvider.of(new AuctionFactory(bidProvider, executor, adSourceProvider, 5));
    // Built from adManager and the bridge timer. It is used only as the second collection member
    // of the route set.
    RequestQueueFactory pendingRequests =
        new RequestQueueFactory(adManager, this.bridgeTimerProvider);
    trackerProvider = ScopedProvider.of(tracking.TrackingBindings.tracker);
    SignalComponent trackingComponent = this.component;
    ContextSource trackingContext = trackingComponent.context;
    // Status chain: the context-based status source, then deviceStatus (with the network client),
    // then the versioned status, then the reporter and the scoped report. deviceStatus is kept as
    // a field because the click tracker reuses it.
    StatusSourceFactory statusSource = new StatusSourceFactory(trackingContext);
    Provider networkClient = trackingComponent.networkClient;
    deviceStatus = new DeviceStatusFactory(statusSource, networkClient);
    VersionInfoSource versionInfo = trackingComponent.versionInfo;
    StatusVersionFactory versionedStatus = new StatusVersionFactory(deviceStatus, versionInfo);
    StatusReporterFactory statusReporter =
        new StatusReporterFactory(trackerProvider, versionedStatus);
    statusReportProvider = ScopedProvider.of(new ReportFactory(statusReporter, executor, 2));
    // The adds are interleaved, but each list keeps its own order. Entries become
    // [auctionProvider, statusReportProvider] and collections become [mediatorProvider,
    // pendingRequests], matching the presized 2 and 2.
    List routeEntries = ProviderLists.presized(2);
    List routeCollections = ProviderLists.presized(2);
    routeCollections.add(mediatorProvider);
    routeEntries.add(auctionProvider);
    routeCollections.add(pendingRequests);
    routeEntries.add(statusReportProvider);
    ProviderSet routeSet = new ProviderSet(routeEntries, routeCollections);
    RouterFactory router = new RouterFactory(routeSet);
    SignalComponent routingComponent = this.component;
    Provider scheduledExecutor = routingComponent.scheduledExecutor;
    // Central router built from the route set plus the shared and scheduled executors. It is
    // consumed by the route cache, clickHandler, the RTB, third-party and custom renderers,
    // adLoader, urlRoute, adRequest and the request handler.
    adRouterProvider =
        ScopedProvider.of(new RouteFactory(executor, scheduledExecutor, router, 1));
    ContextSource routingContext = routingComponent.context;
    // The config holder is built from the config module and context. It is read by a large share
    // of later factories, including impressions, CTA, carrier and scheduled signals, the
    // interstitial loader, renderers and the connectivity reader.
    configHolderProvider =
        ScopedProvider.of(new ConfigHolderFactory(configBuilder, routingContext, 0));
    // The unscoped tracker is both passed into impressionProvider and used directly by vastSignal
    // and clickHandler, so these consumers receive two forms of the same config holder input.
    impressionTracker = new ImpressionFactory(configHolderProvider);
    impressionProvider =
        ScopedProvider.of(new UserAgentFactory(configHolderProvider, impressionTracker, 0));
    routeCacheProvider =
        ScopedProvider.of(new RouteCacheFactory(adRouterProvider, configHolderProvider, 6));
    // Despite its type, this local only wraps the shared executor so it can be handed to the user
    // agent helper alongside the scheduled executor.
    InterstitialFactory routeExecutor = new InterstitialFactory(executor, 3);
    Provider userAgentExecutor = routingComponent.scheduledExecutor;
    userAgentHelper = new UserAgentFactory(routeExecutor, userAgentExecutor, 4);
    Provider brandingExecutor = routingComponent.uiExecutor;
    BackgroundExecutor brandingBackground = routingComponent.backgroundExecutor;
    ConfigFactory sharedConfig = this.configFactory;
    // Chain order matters: branding feeds requestSignerProvider, which feeds consentStore and
    // adSessions, and the signer is later reused by the modifier, UUID, URI, cache settings and
    // main providers.
    brandingProvider =
        ScopedProvider.of(
            new BrandingFactory(brandingExecutor, brandingBackground, sharedConfig, 2));
    Provider signerExecutor = routingComponent.uiExecutor;
    requestSignerProvider =
        ScopedProvider.of(new SignerFactory(signerExecutor, brandingProvider, 0));
    consentStore = new ConsentFactory(requestSignerProvider);
    Provider activityTracker = routingComponent.activityTracker;
    // Takes six inputs built at different points above: consent, activity tracker, signer,
    // taskProvider, config and cache. That is why adSessions cannot be created any earlier.
    adSessions =
        new SessionFactory(
            consentStore,
            activityTracker,
            requestSignerProvider,
            taskProvider,
            sharedConfig,
            this.cacheProvider);
    Provider deviceInfo = routingComponent.deviceInfo;
    ContextSource deviceContext = routingComponent.context;
    Provider packageInfo = routingComponent.packageInfo;
    consentConfig =
        new ConsentConfigFactory(deviceInfo, sharedConfig, deviceContext, packageInfo, 3);
    Provider storeExecutor = routingComponent.uiExecutor;
    cacheStore = new AdSourceFactory(storeExecutor, sharedConfig, 5);
    // The one-element layout set holds the network binding. It is shared by layoutSignal and
    // interstitialSignal.
    List layoutEntries = ProviderLists.presized(1);
    List layoutCollections = ProviderLists.presized(0);
    layoutEntries.add(networkBinding);
    ProviderSet layoutSet = new ProviderSet(layoutEntries, layoutCollections);
    SignalComponent signalsComponent = this.component;
    ContextSource layoutContext = signalsComponent.context;
    layoutSignal = new LayoutFactory(executor, layoutContext, layoutSet, 2);
    Provider appSettings = signalsComponent.appSettings;
    Provider clientInfo = signalsComponent.clientInfo;
    Provider appInfo = signalsComponent.appInfo;
    appInfoSignal = new AppInfoFactory(executor, appSettings, clientInfo, appInfo, 2);
    ctaSignal = new CtaFactory(configHolderProvider, executor, 7);
    interstitialSignal = new InterstitialFactory(layoutSet, 2);
    ConfigReaderFactory configReader = new ConfigReaderFactory(configBuilder);
    nativeSignal = new NativeFactory(configReader, 3);
    ContextSource nativeContext = signalsComponent.context;
    nativeAdSignal = new NativeAdFactory(nativeContext, executor, 4);
    // Reuses the CtaFactory type with the impression tracker and provider, unrelated to ctaSignal
    // two lines above except for the class.
    vastSignal = new CtaFactory(impressionTracker, impressionProvider, 8);
    sessionSignal = new SessionHolderFactory(systemBridgeInstance, 4);
    // Alias of configFactory, used by the banner, carrier, memory, scheduled, screen, font and
    // clock signals below.
    ConfigFactory signalConfig = this.configFactory;
    ClockSource bannerClock = signalsComponent.clock;
    BackgroundExecutor bannerExecutor = signalsComponent.backgroundExecutor;
    this.bannerSignal = new BannerFactory(executor, signalConfig, bannerClock, bannerExecutor, 1);
    ContextSource bannerContext = signalsComponent.context;
    this.bannerSizeSignal = new AdSourceFactory(executor, bannerContext, 6);
    Provider locationInfo = signalsComponent.locationInfo;
    ContextSource locationContext = signalsComponent.context;
    // The location provider is scoped and then wrapped again by storageFlagSignal, so the scoped
    // instance is created first.
    this.locationProvider =
        ScopedProvider.of(new DispatchFactory(locationInfo, locationContext, executor, 2));
    storageFlagSignal = new BridgeFactory(this.locationProvider, executor, 5);
    // The locals from here to the executor signal are not stored in fields; each exists only to be
    // added to the signal set below.
    ContextSource audioContext = signalsComponent.context;
    ClockSource audioClock = signalsComponent.clock;
    AudioSource audioInfo = signalsComponent.audioInfo;
    AudioFactory audioSignal = new AudioFactory(executor, audioContext, audioClock, audioInfo, 2);
    ContextSource screenContext = signalsComponent.context;
    ScreenFactory screenSignal = new ScreenFactory(executor, screenContext, 5);
    MeasurementFactory measurementSignal = new MeasurementFactory(executor, 3);
    Provider screenInfo = signalsComponent.screenInfo;
    ContextSource fontContext = signalsComponent.context;
    FontFactory fontSignal = new FontFactory(screenInfo, executor, fontContext, 8);
    ContentSettingFactory contentSignal = new ContentSettingFactory(executor, 5);
    Provider webViewInfo = signalsComponent.webViewInfo;
    WebViewInfoFactory webViewSignal = new WebViewInfoFactory(webViewInfo, 5);
    Provider packageSignalInfo = signalsComponent.packageInfo;
    BridgeFactory packageSignal = new BridgeFactory(executor, packageSignalInfo, 6);
    Provider batterySettings = signalsComponent.appSettings;
    // Stored as a field because both carrierSignal and the battery watcher used by the RTB
    // renderer read it.
    this.batteryProvider = ScopedProvider.of(new StatusFactory(batterySettings, 5));
    Provider carrierExecutor = signalsComponent.scheduledExecutor;
    Provider carrierInfo = signalsComponent.carrierInfo;
    Provider carrierSettings = signalsComponent.appSettings;
    Provider batteryInfo = signalsComponent.batteryInfo;
    // Carrier signal with the widest input list, combining both executors, network binding,
    // carrier, battery and settings sources, config holder and config.
    CarrierFactory carrierSignal =
        new CarrierFactory(
            executor,
            carrierExecutor,
            networkBinding,
            carrierInfo,
            configHolderProvider,
            signalConfig,
            this.batteryProvider,
            carrierSettings,
            batteryInfo,
            1);
    ContextSource signerContext = signalsComponent.context;
    SignerFactory contextSigner = new SignerFactory(executor, signerContext, 4);
    // wvpFactory may be null, so it is wrapped the same way as the system bridge before being
    // given to viewSignal.
    InstanceProvider viewInstance = InstanceProvider.ofNullable(wvpFactory);
    SessionHolderFactory viewSignal = new SessionHolderFactory(viewInstance, 3);
    ReportFactory settingsReport = new ReportFactory(this.emptyConfigProvider, settingsProvider, 3);
    Provider memoryInfo = signalsComponent.memoryInfo;
    MemoryFactory memorySignal = new MemoryFactory(memoryInfo, signalConfig, networkBinding);
    Provider preferences = signalsComponent.sharedPreferences;
    PreferenceFactory preferenceSignal = new PreferenceFactory(executor, preferences, 2);
    Provider scheduleExecutor = signalsComponent.scheduledExecutor;
    InstanceProvider scheduleApp = signalsComponent.applicationInstance;
    ScheduledSignalFactory scheduledSignal =
        new ScheduledSignalFactory(
            scheduleExecutor, networkBinding, configHolderProvider, signalConfig, scheduleApp);
    ScreenFactory configScreen = new ScreenFactory(executor, signalConfig, 4);
    ContextSource deviceSignalContext = signalsComponent.context;
    Provider devicePackageInfo = signalsComponent.packageInfo;
    Provider deviceExecutor = signalsComponent.scheduledExecutor;
    ConsentConfigFactory deviceSignal =
        new ConsentConfigFactory(deviceSignalContext, devicePackageInfo, deviceExecutor, executor, 4);
    Provider fontInfo = signalsComponent.fontInfo;
    FontFactory fontConfigSignal = new FontFactory(executor, signalConfig, fontInfo, 7);
    ContextSource gameContext = signalsComponent.context;
    GameFactory gameFactory = new GameFactory(gameContext, 4);
    ContextSource clockContext = signalsComponent.context;
    ClockSource signalClock = signalsComponent.clock;
    ClockSignalFactory clockSignal =
        new ClockSignalFactory(clockContext, executor, signalConfig, signalClock, 1);
    NativeFactory executorSignal = new NativeFactory(executor, 2);
    // Sized for 36 single adds and 1 collection, and the lines below make exactly those calls. Add
    // or remove a signal only together with these counts.
    collect.SetBuilder signalSetBuilder = new collect.SetBuilder(36, 1);
    // userAgentHelper contributes a collection of signals rather than one element, so it goes in
    // through addCollection.
    signalSetBuilder.addCollection(userAgentHelper);
    signalSetBuilder.add(adSessions);
    signalSetBuilder.add(consentConfig);
    signalSetBuilder.add(cacheStore);
    signalSetBuilder.add(layoutSignal);
    signalSetBuilder.add(appInfoSignal);
    signalSetBuilder.add(ctaSignal);
    signalSetBuilder.add(interstitialSignal);
    signalSetBuilder.add(nativeSignal);
    signalSetBuilder.add(nativeAdSignal);
    signalSetBuilder.add(vastSignal);
    signalSetBuilder.add(sessionSignal);
    signalSetBuilder.add(this.bannerSignal);
    signalSetBuilder.add(this.bannerSizeSignal);
    signalSetBuilder.add(storageFlagSignal);
    signalSetBuilder.add(audioSignal);
    // Component members are added directly here, next to the factories built in this constructor.
    signalSetBuilder.add(this.component.deviceInfo);
    signalSetBuilder.add(screenSignal);
    signalSetBuilder.add(this.component.displaySettings);
    signalSetBuilder.add(measurementSignal);
    signalSetBuilder.add(fontSignal);
    signalSetBuilder.add(contentSignal);
    signalSetBuilder.add(webViewSignal);
    signalSetBuilder.add(packageSignal);
    signalSetBuilder.add(carrierSignal);
    signalSetBuilder.add(contextSigner);
    signalSetBuilder.add(viewSignal);
    signalSetBuilder.add(settingsReport);
    signalSetBuilder.add(memorySignal);
    signalSetBuilder.add(preferenceSignal);
    signalSetBuilder.add(scheduledSignal);
    signalSetBuilder.add(configScreen);
    signalSetBuilder.add(deviceSignal);
    signalSetBuilder.add(fontConfigSignal);
    signalSetBuilder.add(gameFactory);
    signalSetBuilder.add(clockSignal);
    signalSetBuilder.add(executorSignal);
    // The finished signal set is consumed only by the click URL factory below.
    ProviderSet signalSet = signalSetBuilder.build();
    SignalComponent clickComponent = this.component;
    Provider measurementInfo = clickComponent.measurementInfo;
    // The prefetch provider comes from the component's measurement info. It is reused by clickUrl,
    // repository, file store, adLoader, the network factory and adRequest.
    this.prefetchProvider = ScopedProvider.of(new InterstitialFactory(measurementInfo, 4));
    ContextSource clickContext = clickComponent.context;
    Provider clickTracker = clickComponent.clickTracker;
    ClickUrlFactory clickUrl =
        new ClickUrlFactory(clickContext, signalSet, this.prefetchProvider, clickTracker);
    ClockSource clickClock = clickComponent.clock;
    VersionInfoSource clickVersion = clickComponent.versionInfo;
    // Ten inputs, all assigned earlier: router, clock, impression tracker and provider, route
    // cache, version info, empty config, click URL and config.
    clickHandler =
        new ClickHandlerFactory(
            adRouterProvider,
            clickClock,
            impressionTracker,
            contextFactory,
            impressionProvider,
            routeCacheProvider,
            clickVersion,
            this.emptyConfigProvider,
            clickUrl,
            this.configFactory);
    ContextSource trackerContext = clickComponent.context;
    VersionInfoSource trackerVersion = clickComponent.versionInfo;
    ClickTrackerFactory clickTrackerFactory =
        new ClickTrackerFactory(
            trackerContext, clickHandler, trackerProvider, deviceStatus, trackerVersion);
    VersionInfoSource listenerVersion = clickComponent.versionInfo;
    // The click tracker is scoped and then wrapped by the click listener; clickSyncProvider near
    // the end wraps the same scoped tracker again.
    this.clickTrackerProvider =
        ScopedProvider.of(new TaskFactory(clickTrackerFactory, listenerVersion, 4));
    this.clickListenerProvider =
        ScopedProvider.of(new ScreenFactory(this.clickTrackerProvider, executor, 3));
    // Five single entries (signalTask, bridgeTaskProvider, eventBusProvider, requestBuilder,
    // clickListenerProvider) and two collections (pingSender, lifecycleHandler), matching the
    // presized sizes.
    List handlerEntries = ProviderLists.presized(5);
    List handlerCollections = ProviderLists.presized(2);
    handlerEntries.add(this.signalTask);
    handlerEntries.add(this.bridgeTaskProvider);
    handlerEntries.add(this.eventBusProvider);
    handlerCollections.add(this.pingSender);
    handlerCollections.add(this.lifecycleHandler);
    handlerEntries.add(this.requestBuilder);
    handlerEntries.add(this.clickListenerProvider);
    ProviderSet handlerSet = new ProviderSet(handlerEntries, handlerCollections);
    // Root of the signals side, returned by getSignalsHandler.
    this.signalsHandlerProvider =
        ScopedProvider.of(new SignalsHandlerFactory(mediaCacheFactory, handlerSet, 3));
    SignalComponent storeComponent = this.component;
    InstanceProvider storeApp = storeComponent.applicationInstance;
    ContextSource storeContext = storeComponent.context;
    ClockSource storeClock = storeComponent.clock;
    // Repository over the application instance, context, clock, config, network binding, prefetch
    // and cache. It is passed first to the request handler.
    repository =
        new RepositoryFactory(
            storeApp,
            storeContext,
            storeClock,
            this.configFactory,
            networkBinding,
            this.prefetchProvider,
            this.cacheProvider);
    ConsentSettingsSource consentSettings = storeComponent.consentSettings;
    MeasurementFactory npaHandler = new MeasurementFactory(consentSettings, 1);
    Provider inspectorPreferences = storeComponent.sharedPreferences;
    ScheduleFactory inspectorHandler = new ScheduleFactory(inspectorPreferences, 0);
    // A separate two-key map from the gmsg map below. Both maps go into GmsgHandlerFactory, so a
    // handler key belongs in exactly one of them.
    ProviderMapBuilder measurementBuilder = new ProviderMapBuilder(2);
    measurementBuilder.put("setAppMeasurementNPA", npaHandler);
    measurementBuilder.put("setInspectorServerData", inspectorHandler);
    ProviderMap measurementHandlers = measurementBuilder.build();
    // Handlers are looked up by the string keys below, so a renamed key stops matching any caller
    // that uses the old string.
    NativeFactory cookieHandler = new NativeFactory(configHolderProvider, 0);
    SignalComponent gmsgComponent = this.component;
    Provider browserInfo = gmsgComponent.webViewInfo;
    RenderInBrowserFactory browserHandler = new RenderInBrowserFactory(browserInfo, 0);
    VersionInfoSource contentUrlVersion = gmsgComponent.versionInfo;
    // The only handler in the gmsg map that is scoped and also kept as a field.
    contentUrlSettingProvider =
        ScopedProvider.of(new ContentSettingFactory(contentUrlVersion, 1));
    VersionInfoSource contentVerticalVersion = gmsgComponent.versionInfo;
    ContentVerticalFactory contentVerticalHandler =
        new ContentVerticalFactory(contentVerticalVersion, 1);
    ContextSource consentContext = gmsgComponent.context;
    SessionHolderFactory consentHandler = new SessionHolderFactory(consentContext, 0);
    Provider gesturePreferences = gmsgComponent.sharedPreferences;
    InspectorFactory gestureHandler = new InspectorFactory(gesturePreferences, 0);
    Provider testModePreferences = gmsgComponent.sharedPreferences;
    WebViewInfoFactory testModeHandler = new WebViewInfoFactory(testModePreferences, 1);
    // Sized for the seven puts that follow.
    ProviderMapBuilder gmsgBuilder = new ProviderMapBuilder(7);
    gmsgBuilder.put("setCookie", cookieHandler);
    gmsgBuilder.put("setRenderInBrowser", browserHandler);
    gmsgBuilder.put("contentUrlOptedOutSetting", contentUrlSettingProvider);
    gmsgBuilder.put("contentVerticalOptedOutSetting", contentVerticalHandler);
    gmsgBuilder.put("setAppMeasurementConsentConfig", consentHandler);
    gmsgBuilder.put("setInspectorGesture", gestureHandler);
    gmsgBuilder.put("setTestMode", testModeHandler);
    ProviderMap gmsgMap = gmsgBuilder.build();
    gmsgHandlers = new GmsgHandlerFactory(measurementHandlers, gmsgMap);
    SignalComponent rendererComponent = this.component;
    Provider cookieStore = rendererComponent.cookieStore;
    Provider requestQueue = rendererComponent.requestQueue;
    Provider rendererClickTracker = rendererComponent.clickTracker;
    Provider rendererLifecycle = rendererComponent.lifecycle;
    // Cookie factory over the component's cookie store, request queue, click tracker and
    // lifecycle. Its only consumer is mediaProvider.
    CookieFactory cookies =
        new CookieFactory(cookieStore, requestQueue, rendererClickTracker, rendererLifecycle);
    adOverlayProvider = ScopedProvider.of(new OverlayFactory(configBuilder, settingsProvider, 1));
    Provider mediaExecutor = rendererComponent.uiExecutor;
    Provider nativeAdOptions = rendererComponent.nativeAdOptions;
    // A five-argument LoaderFactory overload, unrelated to loaderProvider beyond its class. It
    // feeds the interstitial loader, the recursive renderer and adLoader.
    mediaProvider =
        ScopedProvider.of(
            new LoaderFactory(signalHolder, mediaExecutor, cookies, adOverlayProvider, nativeAdOptions));
    ConfigWriterFactory configWriter = new ConfigWriterFactory(configBuilder);
    placeholderProvider = ScopedProvider.of(AdManagerModule.defaultProvider);
    ClockSource interstitialClock = rendererComponent.clock;
    Provider interstitialTracker = rendererComponent.activityTracker;
    Provider interstitialExecutor = rendererComponent.uiExecutor;
    // From here the component is read through static SignalComponent accessor methods instead of
    // its fields; both read the same component.
    Provider rendererLoader = SignalComponent.rendererLoaderOf(rendererComponent);
    this.interstitialProvider =
        ScopedProvider.of(
            new InterstitialLoaderFactory(
                mediaProvider,
                interstitialClock,
                consentStore,
                interstitialTracker,
                configHolderProvider,
                configWriter,
                placeholderProvider,
                interstitialExecutor,
                rendererLoader));
    // Lets the RTB adapter, RTB clock signal, first-party renderer, storage writer and custom tabs
    // renderer receive this container itself.
    InstanceProvider selfInstance = InstanceProvider.of(this.self);
    Provider rtbConfigHolder = configHolderProvider;
    RtbAdapterFactory rtbAdapter = new RtbAdapterFactory(rtbConfigHolder, selfInstance);
    BatteryWatchFactory batteryWatch = new BatteryWatchFactory(this.batteryProvider);
    Provider rtbRouter = adRouterProvider;
    SignalComponent rtbComponent = this.component;
    Provider rtbExecutor = SignalComponent.rendererExecutorOf(rtbComponent);
    // Router, renderer executor, RTB adapter and battery watcher combine into the renderer
    // registered under "RtbRendererInterstitial".
    AudioFactory rtbRenderer = new AudioFactory(rtbRouter, rtbExecutor, rtbAdapter, batteryWatch, 0);
    ClockSource rtbClock = SignalComponent.clockOf(rtbComponent);
    ClockSignalFactory rtbClockSignal =
        new ClockSignalFactory(rtbConfigHolder, rtbClock, selfInstance, executor, 0);
    Provider thirdPartyExecutor = SignalComponent.rendererExecutorOf(rtbComponent);
    Provider mediationConfig = SignalComponent.mediationConfigOf(rtbComponent);
    ThirdPartyRendererFactory thirdPartyRenderer =
        new ThirdPartyRendererFactory(rtbRouter, thirdPartyExecutor, mediationConfig, rtbClockSignal);
    ContextSource fileContext = SignalComponent.contextOf(rtbComponent);
    Provider urlFetcher = SignalComponent.urlFetcherOf(rtbComponent);
    ThreadPoolSource threadPool = SignalComponent.threadPoolOf(rtbComponent);
    // The file store must be built before renderStateProvider, which takes it as one of its eight
    // inputs.
    fileStoreProvider =
        ScopedProvider.of(
            new FileStoreFactory(fileContext, urlFetcher, threadPool, this.prefetchProvider));
    CustomTabsSource customTabs = SignalComponent.customTabsOf(rtbComponent);
    InspectorFactory customTabsInspector = new InspectorFactory(customTabs, 1);
    Provider renderLoader = SignalComponent.rendererLoaderOf(rtbComponent);
    ClockSource renderClock = SignalComponent.clockOf(rtbComponent);
    RandomSource random = SignalComponent.randomOf(rtbComponent);
    Provider csiReporter = SignalComponent.csiReporterOf(rtbComponent);
    Provider interstitialLoader = this.interstitialProvider;
    renderStateProvider =
        ScopedProvider.of(
            new RenderStateFactory(
                rtbConfigHolder,
                renderLoader,
                fileStoreProvider,
                renderClock,
                random,
                this.loaderProvider,
                customTabsInspector,
                csiReporter));
    ClockSource firstPartyClock = SignalComponent.clockOf(rtbComponent);
    Provider uiHandler = SignalComponent.uiHandlerOf(rtbComponent);
    RendererOptions rendererOptions = Preconditions.rendererOptions;
    Provider firstPartyReporter = SignalComponent.csiReporterOf(rtbComponent);
    FirstPartyRendererFactory firstPartyRenderer =
        new FirstPartyRendererFactory(
            rtbConfigHolder,
            firstPartyClock,
            this.configFactory,
            uiHandler,
            selfInstance,
            renderStateProvider,
            rendererOptions,
            firstPartyReporter,
            0);
    StorageReaderFactory storageReader = new StorageReaderFactory(storageSource);
    StorageWriterFactory storageWriter = new StorageWriterFactory(selfInstance);
    Provider customExecutor = SignalComponent.rendererExecutorOf(rtbComponent);
    CustomRendererFactory customRenderer =
        new CustomRendererFactory(rtbRouter, customExecutor, storageReader, storageWriter, 1);
    Provider tabsHandler = SignalComponent.uiHandlerOf(rtbComponent);
    Provider browserLauncher = SignalComponent.browserLauncherOf(rtbComponent);
    BannerFactory customTabsRenderer =
        new BannerFactory(rtbConfigHolder, tabsHandler, selfInstance, browserLauncher, 0);
    ConfigCheckFactory configCheck = new ConfigCheckFactory(configBuilder);
    StorageCheckFactory storageCheck = new StorageCheckFactory(storageSource);
    AppContextFactory appContextFactory = new AppContextFactory(mediaCacheFactory);
    InstanceProvider activityInstance = SignalComponent.activityInstanceOf(rtbComponent);
    RecursiveRendererFactory recursiveRenderer =
        new RecursiveRendererFactory(
            activityInstance,
            configCheck,
            storageCheck,
            appContextFactory,
            mediaProvider,
            adOverlayProvider,
            1);
    // Sized for the six named renderers. The names are the lookup keys inside rendererMapProvider,
    // so a new renderer needs both a putEntry and a larger size.
    ProviderMapBuilder rendererBuilder = ProviderMap.builder(6);
    rendererBuilder.putEntry("RtbRendererInterstitial", rtbRenderer);
    rendererBuilder.putEntry("ThirdPartyRenderer", thirdPartyRenderer);
    rendererBuilder.putEntry("FirstPartyRenderer", firstPartyRenderer);
    rendererBuilder.putEntry("CustomRenderer", customRenderer);
    rendererBuilder.putEntry("CustomTabsRenderer", customTabsRenderer);
    rendererBuilder.putEntry("RecursiveRenderer", recursiveRenderer);
    ProviderMap rendererMap = rendererBuilder.build();
    rendererMapProvider = ScopedProvider.of(new GameFactory(rendererMap, 0));
    SignalComponent sessionComponent = this.component;
    ContextSource adLoaderContext = SignalComponent.contextOf(sessionComponent);
    Provider signalCache = SignalComponent.signalCacheOf(sessionComponent);
    Provider loaderUrlFetcher = SignalComponent.urlFetcherOf(sessionComponent);
    // The ad loader gathers router, media, signals handler, interstitial loader, signal cache,
    // renderer map, URL fetcher, overlay and prefetch. It must follow signalsHandlerProvider and
    // rendererMapProvider.
    adLoader =
        new AdLoaderFactory(
            adLoaderContext,
            adRouterProvider,
            mediaProvider,
            this.signalsHandlerProvider,
            interstitialLoader,
            signalCache,
            rendererMapProvider,
            loaderUrlFetcher,
            adOverlayProvider,
            this.prefetchProvider);
    ModifierFactory modifier = new ModifierFactory(requestModifier, requestSignerProvider, 0);
    reporterProvider = ScopedProvider.of(new PreferenceFactory(this.bridgeProvider, executor, 1));
    // Two single entries and no collections, matching the modifier and reporterProvider adds.
    collect.SetBuilder reporterBuilder = ProviderSet.builder(2, 0);
    reporterBuilder.add(modifier);
    reporterBuilder.add(reporterProvider);
    ProviderSet reporters = reporterBuilder.build();
    reporterSetProvider = ScopedProvider.of(new InterstitialFactory(reporters, 0));
    optionalListener = InstanceProvider.ofNullable(null);
    SignalComponent networkComponent = this.component;
    ContextSource displayContext = SignalComponent.contextOf(networkComponent);
    DisplayContextFactory displayContextFactory = new DisplayContextFactory(displayContext);
    DisplayMetricsSource displayMetrics = SignalComponent.displayMetricsOf(networkComponent);
    displayInfo = new DisplayFactory(displayMetrics);
    ContextSource connectivityContext = SignalComponent.contextOf(networkComponent);
    LogConfig logConfig = LoggingBindings.logConfig;
    ConnectivitySource connectivity = SignalComponent.connectivityOf(networkComponent);
    Provider httpCache = SignalComponent.httpCacheOf(networkComponent);
    // Static signal source. It is also used by pingConfig further down.
    SignalSource signalSource = SignalModule.signalSource;
    Provider flags = SignalComponent.flagsOf(networkComponent);
    // Connectivity depends on displayInfo, so displayInfo is assigned just above. The same
    // connectivity factory feeds both vmapLoader and connectivityCheck.
    ConnectivityFactory connectivityFactory =
        new ConnectivityFactory(connectivityContext, connectivity, displayInfo, httpCache, flags);
    Provider vmapFlags = SignalComponent.flagsOf(networkComponent);
    ContextSource vmapContext = SignalComponent.contextOf(networkComponent);
    ClockSource vmapClock = SignalComponent.clockOf(networkComponent);
    vmapLoader =
        new VmapFactory(displayContextFactory, connectivityFactory, vmapFlags, vmapContext, vmapClock);
    ConfigHolderReaderFactory configHolderReader =
        new ConfigHolderReaderFactory(configHolderProvider);
    ConnectivityCheckFactory connectivityCheck =
        new ConnectivityCheckFactory(configHolderReader, connectivityFactory);
    ContextSource networkContext = SignalComponent.contextOf(networkComponent);
    Provider networkUrlFetcher = SignalComponent.urlFetcherOf(networkComponent);
    NetworkFactory network =
        new NetworkFactory(
            networkContext,
            this.configFactory,
            connectivityCheck,
            networkUrlFetcher,
            trackerProvider,
            this.prefetchProvider);
    // A lazily built map with no size argument, holding the network factory under "Network" for
    // the network reporter.
    LazyProviderMapBuilder networkBuilder = LazyProviderMap.builder();
    networkBuilder.put("Network", network);
    LazyProviderMap networkMap = networkBuilder.build();
    ModifierReaderFactory modifierReader =
        new ModifierReaderFactory(requestModifier, requestSignerProvider, 0);
    ctaProvider = ScopedProvider.of(new CtaFactory(this.bridgeProvider, executor, 4));
    SignalComponent cacheComponent = this.component;
    ContextSource deviceInfoContext = SignalComponent.contextOf(cacheComponent);
    ClockSource deviceInfoClock = SignalComponent.clockOf(cacheComponent);
    VersionInfoSource deviceInfoVersion = SignalComponent.versionInfoOf(cacheComponent);
    Provider telemetry = SignalComponent.telemetryOf(cacheComponent);
    Provider deviceInfoFlags = SignalComponent.flagsOf(cacheComponent);
    deviceInfoProvider =
        ScopedProvider.of(
            new DeviceInfoFactory(
                deviceInfoContext,
                this.configFactory,
                deviceInfoClock,
                deviceInfoVersion,
                telemetry,
                deviceInfoFlags));
    // Wraps the device info provider with the settings constructor argument. It enters the request
    // builder set as a single entry.
    deviceInfoHolder =
        ScopedProvider.of(new DeviceInfoHolderFactory(settings, deviceInfoProvider, 1));
    eventRouterProvider =
        ScopedProvider.of(
            new EventRouterFactory(this.timerProvider, executor, this.dispatcherProvider, 0));
    BrandingFactory pendingBranding = new BrandingFactory(adManager, this.bridgeTimerProvider);
    StartTimeFactory startTime = new StartTimeFactory(mediaCacheFactory, 1);
    CtaFactory queuedCta = new CtaFactory(requestQueueProvider, executor, 6);
    ContextSource webViewContext = SignalComponent.contextOf(cacheComponent);
    Provider webViewFactory = SignalComponent.webViewFactoryOf(cacheComponent);
    WebViewFactory webView = new WebViewFactory(webViewContext, webViewFactory);
    webViewProvider = ScopedProvider.of(new TimerFactory(webView, executor, 5));
    // Six single entries and two collections (pendingBranding and startTime), matching the calls
    // below.
    collect.SetBuilder requestBuilderSet = ProviderSet.builder(6, 2);
    requestBuilderSet.add(modifierReader);
    requestBuilderSet.add(ctaProvider);
    requestBuilderSet.add(deviceInfoHolder);
    requestBuilderSet.add(eventRouterProvider);
    requestBuilderSet.addCollection(pendingBranding);
    requestBuilderSet.addCollection(startTime);
    requestBuilderSet.add(queuedCta);
    requestBuilderSet.add(webViewProvider);
    ProviderSet requestSet = requestBuilderSet.build();
    // Shared by networkReporter and adRequest, so both see the same request builder set.
    ReporterSetFactory reporterSet = new ReporterSetFactory(requestSet);
    NetworkReporterFactory networkReporter = new NetworkReporterFactory(networkMap, reporterSet);
    SignalComponent loadComponent = this.component;
    ContextSource fetchContext = SignalComponent.contextOf(loadComponent);
    Provider fetchUrlFetcher = SignalComponent.urlFetcherOf(loadComponent);
    // URL fetch chain: fetch factory, then task, then urlRoute with the router. The parallel check
    // chain pairs the URL check with pingConfig.
    UrlFetchFactory urlFetch = new UrlFetchFactory(fetchContext, fetchUrlFetcher);
    UrlFetchTaskFactory urlFetchTask = new UrlFetchTaskFactory(urlFetch);
    Provider loadRouter = adRouterProvider;
    UrlRouteFactory urlRoute = new UrlRouteFactory(urlFetchTask, loadRouter);
    ContextSource checkContext = SignalComponent.contextOf(loadComponent);
    Provider checkUrlFetcher = SignalComponent.urlFetcherOf(loadComponent);
    UrlCheckFactory urlCheck = new UrlCheckFactory(checkContext, checkUrlFetcher);
    ContextSource pingContext = SignalComponent.contextOf(loadComponent);
    NetworkStateSource networkState = SignalComponent.networkStateOf(loadComponent);
    TimezoneSource timezone = SignalComponent.timezoneOf(loadComponent);
    PingConfigFactory pingConfig =
        new PingConfigFactory(
            pingContext, networkState, timezone, signalSource, displayInfo, executor, logConfig, 1);
    UrlCheckTaskFactory urlCheckTask = new UrlCheckTaskFactory(urlCheck, pingConfig);
    ConfigFactory loadConfig = this.configFactory;
    ClockSource loadClock = SignalComponent.clockOf(loadComponent);
    Provider loadFlags = SignalComponent.flagsOf(loadComponent);
    ContextSource loadContext = SignalComponent.contextOf(loadComponent);
    // Ad request over the reporter set, URL check task, router, config, clock, flags, prefetch and
    // context. It is the last input to the request handler.
    AdRequestFactory adRequest =
        new AdRequestFactory(
            reporterSet,
            urlCheckTask,
            loadRouter,
            loadConfig,
            loadClock,
            loadFlags,
            this.prefetchProvider,
            loadContext);
    // Root of the request side, returned by getRequestHandler. Its thirteen inputs must all be
    // built above this statement.
    requestHandlerProvider =
        ScopedProvider.of(
            new RequestHandlerFactory(
                repository,
                loadConfig,
                loadRouter,
                gmsgHandlers,
                adLoader,
                reporterSetProvider,
                optionalListener,
                vmapLoader,
                clickHandler,
                networkReporter,
                adOverlayProvider,
                urlRoute,
                adRequest));
    // Everything from here on is built after both root handlers, so neither handler depends on
    // these fields. They are exposed only as public fields.
    Provider bridgeTimer = this.bridgeTimerProvider;
    viewHolder = new ViewHolderFactory(adManager, bridgeTimer);
    timeProvider = new TimeFactory(mediaCacheFactory, 0);
    Provider signer = requestSignerProvider;
    uuidGenerator = new UuidFactory(requestModifier, signer, 0);
    vastConfigProcessor = new VastConfigFactory(adManager, bridgeTimer, executor, 1);
    debugOverlayProvider = new DebugOverlayFactory(mediaCacheFactory, 3);
    defaultLoaderProvider = ScopedProvider.of(CoreBindings.defaultLoader);
    viLoader = new StatusFactory(defaultLoaderProvider, 2);
    keyProvider = new KeyFactory(configBuilder);
    uriBuilder = new UriFactory(requestModifier, signer, 0);
    Provider bridgeRef = this.bridgeProvider;
    nativeViewProvider = ScopedProvider.of(new NativeAdFactory(bridgeRef, executor, 2));
    webRequestProcessor = new DispatchFactory(adManager, bridgeTimer);
    networkMonitor = new NetworkMonitorFactory(mediaCacheFactory, 1);
    signalEncoder = new TimeFactory(mediaCacheFactory, 1);
    cacheSettings = new CacheSettingsFactory(requestModifier, signer, 1);
    orientationProvider = ScopedProvider.of(new BridgeFactory(bridgeRef, executor, 3));
    vastLoadProcessor = new VastLoadFactory(bridgeTimer);
    sizeProvider = new SizeFactory(mediaCacheFactory, 0);
    sharedPrefsHelper = new LifecycleFactory(mediaCacheFactory, 1);
    globalSettings = new GlobalSettingsFactory(mediaCacheFactory, 1);
    mainProvider = ScopedProvider.of(new SignalTaskFactory(requestModifier, signer, 0));
    this.hostProvider = ScopedProvider.of(new SignerFactory(bridgeRef, executor, 2));
    this.cacheSyncProvider =
        ScopedProvider.of(
            new FontFactory(this.timerProvider, executor, this.dispatcherProvider, 5));
    this.vendorInfo = new VendorFactory(adManager, bridgeTimer);
    wvcFetchStrategy = new FetchStrategyFactory(mediaCacheFactory, 1);
    startTimeProvider = new StartTimeFactory(mediaCacheFactory, 0);
    clickSyncProvider =
        ScopedProvider.of(new UserAgentFactory(this.clickTrackerProvider, executor, 3));
    ViewSizeFactory viewSize = new ViewSizeFactory(adManager, bridgeTimer, 1);
    WebViewPoolFactory webViewPool = new WebViewPoolFactory(mediaCacheFactory, 1);
    // No single entries and two collections, viewSize and webViewPool, matching builder(0, 2).
    collect.SetBuilder overlayBuilder = ProviderSet.builder(0, 2);
    overlayBuilder.addCollection(viewSize);
    overlayBuilder.addCollection(webViewPool);
    ProviderSet overlaySet = overlayBuilder.build();
    this.overlayProvider = ScopedProvider.of(new StatusFactory(overlaySet, 1));
    // A separate WebViewPoolFactory from the one inside the overlay set, built with a different
    // int argument.
    this.wvpProvider = new WebViewPoolFactory(mediaCacheFactory, 0);
    placementHolder = new PlacementFactory();
    gameSignal = new GameFactory(mediaCacheFactory, 5);
    PlacementSetFactory placementSet = new PlacementSetFactory(mediaCacheFactory, 2);
    // One collection member and no single entries, matching builder(0, 1).
    collect.SetBuilder storageBuilder = ProviderSet.builder(0, 1);
    storageBuilder.addCollection(placementSet);
    ProviderSet storageSet = storageBuilder.build();
    this.storageProvider = ScopedProvider.of(new InspectorFactory(storageSet, 2));
    this.windowSize = new SizeFactory(mediaCacheFactory, 1);
    userInfoStore = new GlobalSettingsFactory(mediaCacheFactory, 0);
  }

  @Override
  public final RequestHandler getRequestHandler() {
    // The field is a raw Provider, so get returns Object and the cast is checked only at run time;
    // a factory yielding another type throws ClassCastException here.
    return (RequestHandler) requestHandlerProvider.get();
  }

  @Override
  public final SignalsHandler getSignalsHandler() {
    // Same run-time cast as getRequestHandler, applied to the signals handler built from the
    // handler set.
    return (SignalsHandler) signalsHandlerProvider.get();
  }

  /**
   * Builds a new AdSessionComponent on every call, passing this container's component and self along
   * with the request and response payloads. Nothing is cached here between sessions.
   */
  @Override
  public final AdSessionComponent createAdSession(RequestPayload requestBody, ResponsePayload response) {
    return new AdSessionComponent(component, self, requestBody, response);
  }
}
