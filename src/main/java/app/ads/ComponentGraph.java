/*
 * Builds a dependency graph of ad components from an AppComponent, an AdComponent and three
 * modules, wiring every provider in the constructor and exposing listeners through the getters.
 * Most listener kinds are assembled the same way: single providers and collection providers go
 * into a SetProvider, a factory turns that into one listener, and ScopedProviders.of wraps the
 * factory. The engine, session and state providers feed several of these sets through the shared
 * background executor. The root state is reached through lazyRoot, a delegate bound as the
 * constructor's last step.
 */
package app.ads;

import coroutines.GraphModule;

import java.util.List;

public final class ComponentGraph extends AdGraph {
   public final AppComponent app;
   /**
    * Kept after construction because both snapshot methods read rewardListeners, the one listener
    * taken straight from the AdComponent rather than from a provider built here.
    */
   public final AdComponent settings;
   public final Provider repositoryProvider;
   public final Provider cacheProvider;

   public final Provider workerProvider;
   public final Provider defaultsProvider;
   public final Provider mainProvider;
   public final Provider dispatcherProvider;
   public final Provider engineProvider;
   public final Provider eventProvider;
   public final Provider sessionProvider;
   public final Provider stateProvider;
   public final Provider sinkProvider;
   public final Provider fallbackProvider;
   public final Provider loggerProvider;
   public final Provider authProvider;
   public final Provider dispatchProvider;
   public final Provider schedulerProvider;
   public final Provider hostProvider;
   public final Provider pipelineProvider;
   public final Provider policyProvider;
   public final Provider alarmProvider;
   public final Provider queueProvider;
   public final Provider tokenProvider;
   public final Provider filterProvider;
   public final Provider trackerProvider;
   public final Provider guardProvider;
   public final Provider resolverProvider;
   public final Provider socketProvider;
   public final Provider batchProvider;
   public final Provider readerProvider;
   public final Provider writerProvider;
   public final Provider limiterProvider;
   public final Provider observerProvider;
   public final Provider throttleProvider;
   public final Provider routerProvider;
   public final Provider exporterProvider;
   public final Provider mapperProvider;
   public final Provider encoderProvider;
   public final Provider codecProvider;
   public final Provider decoderProvider;
   public final Provider cipherProvider;
   public final Provider hasherProvider;
   public final Provider mixerProvider;
   /**
    * getRootState reads through this delegate; the scoped root provider is held only inside it.
    */
   public final DelegateProvider lazyRoot;
   /**
    * dataSource, idHolder and stringHolder each read adModule and are shared by most of the
    * factories below, so each is created before the first factory that takes it.
    */
   public final AdConfigProvider dataSource;
   public final AdIdProvider idHolder;
   public final AdStringProvider stringHolder;

   public ComponentGraph(
         final AppComponent app,
         final AdComponent settings,
         final AdModule adModule,
         final EventModule eventModule,
         final RequestModule requestModule) {
      this.app = app;
      this.settings = settings;
      // One GraphModule instance is shared by the cache, tracker and resolver-link factories, so
      // all three are bound to the same module object.
      final GraphModule cycleHolder = new GraphModule();
      this.dataSource = new AdConfigProvider(adModule);
      // Order of construction matters: each factory receives provider objects when it is created,
      // so anything it takes must be built on an earlier line.
      this.repositoryProvider = ScopedProviders.of(
            new ComposedFactory(settings.requestProvider, this.dataSource, app.appSettings, 3)
      );
      this.cacheProvider = ScopedProviders.of(
            new ModuleBoundFactory(cycleHolder, this.repositoryProvider, 1)
      );

      // This is the listener-set pattern used throughout. The first list holds individual
      // providers and the second holds providers of collections. The number passed to each newList
      // equals the adds that follow it, here one and two.
      List handlerProviders = CollectionUtil.newList(1);
      List handlerCollections = CollectionUtil.newList(2);
      handlerCollections.add(settings.handlerSets);
      handlerCollections.add(settings.extraHandlerSets);
      handlerProviders.add(this.cacheProvider);
      SetProvider handlerSet = new SetProvider(handlerProviders, handlerCollections);
      this.workerProvider = ScopedProviders.of(
            new HandlerSetFactory(handlerSet, 1)
      );

      // This one defaults provider, paired with the app clock, backs the main, fallback, auth,
      // dispatch, token, socket and observer factories.
      this.defaultsProvider = ScopedProviders.of(CollectionUtil.EMPTY_FACTORY);

      this.mainProvider = ScopedProviders.of(
            new MainSignalFactory(this.defaultsProvider, app.clockProvider, 0)
      );

      this.idHolder = new AdIdProvider(adModule);
      this.stringHolder = new AdStringProvider(adModule);
      // The dispatcher combines network and storage providers with the ad config and strings; the
      // engine below takes it, so it is built first.
      this.dispatcherProvider = ScopedProviders.of(
            new DispatcherFactory(app.networkProvider, app.storageProvider, this.dataSource, this.stringHolder, settings.adUnitProvider, 3)
      );
      // Both sync factories read the same eventModule and are passed straight into the engine
      // factory.
      EventSyncFactory entitlementSyncer = new EventSyncFactory(eventModule, 1);
      ReportSyncFactory reportSyncer = new ReportSyncFactory(eventModule, 0);
      BackgroundExecutor executor = ExecutorHolder.BACKGROUND;

      // The engine is one scoped provider that later joins the load, click, ad event, open and
      // failure listener sets. Each time it goes through a different factory that pairs it with
      // the background executor.
      this.engineProvider = ScopedProviders.of(
            new EngineFactory(
                  app.context,
                  app.clockProvider,
                  app.flagsProvider,
                  this.idHolder,
                  this.dataSource,
                  settings.loaderProvider,
                  this.dispatcherProvider,
                  entitlementSyncer,
                  reportSyncer,
                  app.versionProvider,
                  settings.adCacheProvider,
                  app.appFlags,
                  settings.adUnitProvider,
                  settings.extras
            )
      );
      LinkFactory engineLink = new LinkFactory(this.engineProvider, executor, 2);

      List loadProviders = CollectionUtil.newList(3);
      List loadCollections = CollectionUtil.newList(2);
      loadProviders.add(settings.loadListener);
      loadCollections.add(settings.loadListenerSets);
      loadCollections.add(settings.extraLoadListenerSets);
      loadProviders.add(this.mainProvider);
      loadProviders.add(engineLink);
      SetProvider loadSet = new SetProvider(loadProviders, loadCollections);
      // Load listeners come from the AdComponent's single and collection providers plus the main
      // signal provider and the engine link.
      this.eventProvider = ScopedProviders.of(new ListenerSetFactory(loadSet, 2));

      // Session and state are built once and reused, with the executor, by the sink, logger,
      // writer and throttle factories.
      this.sessionProvider = ScopedProviders.of(
            new SessionFactory(
                  app.context,
                  app.sdkProvider,
                  app.preferencesProvider,
                  this.idHolder,
                  this.dataSource,
                  app.networkProvider,
                  0
            )
      );
      this.stateProvider = ScopedProviders.of(
            new StateFactory(
                  app.context,
                  app.sdkProvider,
                  this.idHolder,
                  this.dataSource,
                  app.networkProvider,
                  app.infoProvider,
                  settings.targetingProvider
            )
      );
      this.sinkProvider = ScopedProviders.of(
            new SinkFactory(this.sessionProvider, executor, this.stateProvider, 2)
      );
      this.fallbackProvider = ScopedProviders.of(new FallbackFactory(this.defaultsProvider, app.clockProvider, 0));
      ExecutorBoundFactory engineTask = new ExecutorBoundFactory(this.engineProvider, executor, 1);

      List clickProviders = CollectionUtil.newList(5);
      List clickCollections = CollectionUtil.newList(2);
      clickProviders.add(settings.clickListener);
      clickProviders.add(settings.extraClickListener);
      clickCollections.add(settings.clickListenerSets);
      clickCollections.add(settings.extraClickListenerSets);
      clickProviders.add(this.sinkProvider);
      clickProviders.add(this.fallbackProvider);
      clickProviders.add(engineTask);
      SetProvider clickSet = new SetProvider(clickProviders, clickCollections);
      // Click listeners are two AdComponent listeners, two collections, the sink, the fallback
      // provider and the engine task.
      this.pipelineProvider = ScopedProviders.of(
            new PipelineFactory(clickSet, 2)
      );
      this.loggerProvider = ScopedProviders.of(
            new ComposedFactory(this.sessionProvider, executor, this.stateProvider, 2)
      );
      this.authProvider = ScopedProviders.of(new AuthFactory(this.defaultsProvider, app.clockProvider, 2));
      this.dispatchProvider = ScopedProviders.of(new DispatchFactory(this.defaultsProvider, app.clockProvider, 1));
      this.schedulerProvider = ScopedProviders.of(SchedulerFactories.DEFAULT);
      ExecutorBoundFactory schedulerTask = new ExecutorBoundFactory(this.schedulerProvider, executor, 3);

      List hostProviders = CollectionUtil.newList(2);
      List hostCollections = CollectionUtil.newList(1);
      hostCollections.add(settings.hostListenerSets);
      hostProviders.add(this.dispatchProvider);
      hostProviders.add(schedulerTask);
      SetProvider hostSet = new SetProvider(hostProviders, hostCollections);
      // The host set is built before the ad event set because hostListener wraps hostProvider,
      // which also reads the ad config.
      this.hostProvider = ScopedProviders.of(new HostFactory(hostSet, this.dataSource, 0));
      HostListenerFactory hostListener = new HostListenerFactory(this.hostProvider, executor, 2);
      DispatchFactory engineDispatch = new DispatchFactory(this.engineProvider, executor, 0);

      List policyProviders = CollectionUtil.newList(6);
      List policyCollections = CollectionUtil.newList(2);
      policyProviders.add(settings.adEventListener);
      policyProviders.add(settings.extraAdEventListener);
      policyCollections.add(settings.adEventListenerSets);
      policyCollections.add(settings.extraAdEventListenerSets);
      policyProviders.add(this.loggerProvider);
      policyProviders.add(this.authProvider);
      policyProviders.add(hostListener);
      policyProviders.add(engineDispatch);
      SetProvider policySet = new SetProvider(policyProviders, policyCollections);
      // Ad event listeners combine the AdComponent's two listeners and two collections with the
      // logger, auth, host listener and engine dispatch, six single providers in all.
      this.policyProvider = ScopedProviders.of(
            new PolicyFactory(policySet, 1)
      );
      // alarmProvider reads the ad config and app storage; queue listeners reach it only through
      // alarmAuth on the executor.
      this.alarmProvider = ScopedProviders.of(
            new TokenFactory(this.dataSource, app.storageProvider, 1)
      );
      AuthFactory alarmAuth = new AuthFactory(this.alarmProvider, executor, 1);

      List queueProviders = CollectionUtil.newList(1);
      List queueCollections = CollectionUtil.newList(1);
      queueCollections.add(settings.queueListenerSets);
      queueProviders.add(alarmAuth);
      SetProvider queueSet = new SetProvider(queueProviders, queueCollections);
      this.queueProvider = ScopedProviders.of(new QueueFactory(queueSet, 2));

      this.tokenProvider = ScopedProviders.of(new TokenFactory(this.defaultsProvider, app.clockProvider, 0));
      List filterProviders = CollectionUtil.newList(1);
      List filterCollections = CollectionUtil.newList(1);
      filterCollections.add(settings.impressionListenerSets);
      filterProviders.add(this.tokenProvider);
      SetProvider filterSet = new SetProvider(filterProviders, filterCollections);
      // Impression listeners are the token provider plus the AdComponent's impression collections.
      this.filterProvider = ScopedProviders.of(new FilterFactory(filterSet, 3));

      this.trackerProvider = ScopedProviders.of(new ModuleScopedFactory(cycleHolder, this.repositoryProvider, 1));
      HookFactory engineHook = new HookFactory(this.engineProvider, executor, 0);

      List guardProviders = CollectionUtil.newList(6);
      List guardCollections = CollectionUtil.newList(3);
      guardProviders.add(settings.openListener);
      guardProviders.add(settings.openTracker);
      guardProviders.add(settings.openLogger);
      guardCollections.add(settings.openListenerSets);
      guardCollections.add(settings.openTrackerSets);
      guardCollections.add(settings.openLoggerSets);
      guardProviders.add(settings.openReporter);
      guardProviders.add(this.trackerProvider);
      guardProviders.add(engineHook);
      SetProvider guardSet = new SetProvider(guardProviders, guardCollections);
      // Open listeners take four providers and three collections from the AdComponent, plus the
      // tracker and the engine hook.
      this.guardProvider = ScopedProviders.of(new GuardFactory(guardSet, 2));
      this.resolverProvider = ScopedProviders.of(new ResolverFactory(this.eventProvider, 0));
      // The resolver takes the load listener provider, so metadata listeners are built after
      // eventProvider; resolverLink ties it to the shared GraphModule.
      ModuleLinkedFactory resolverLink = new ModuleLinkedFactory(cycleHolder, this.resolverProvider, 2);
      this.socketProvider = ScopedProviders.of(new LinkFactory(this.defaultsProvider, app.clockProvider, 3));

      List batchProviders = CollectionUtil.newList(2);
      List batchCollections = CollectionUtil.newList(1);
      batchCollections.add(settings.metadataListenerSets);
      batchProviders.add(resolverLink);
      batchProviders.add(this.socketProvider);
      SetProvider batchSet = new SetProvider(batchProviders, batchCollections);
      this.batchProvider = ScopedProviders.of(new BatchFactory(batchSet, 1));

      // One adapter over eventModule is shared by the video reader, the encoder, the monitor, the
      // root state and every provider that takes lazyRoot.
      EventModuleAdapter eventAdapter = new EventModuleAdapter(eventModule);
      EventReaderSource readerSource = new EventReaderSource(eventAdapter);
      ReaderBridge readerBridge = new ReaderBridge(readerSource, app.clockProvider);
      List readerProviders = CollectionUtil.newList(1);
      List readerCollections = CollectionUtil.newList(1);
      readerCollections.add(settings.videoListenerSets);
      readerProviders.add(readerBridge);
      SetProvider readerSet = new SetProvider(readerProviders, readerCollections);
      this.readerProvider = ScopedProviders.of(
            new ReaderSetFactory(readerSet)
      );

      this.writerProvider = ScopedProviders.of(new WriterFactory(this.sessionProvider, executor, this.stateProvider, 1));
      List limiterProviders = CollectionUtil.newList(1);
      // With an empty collection list, the set holds only the writer provider; the throttle set
      // below is built the same way.
      List limiterCollections = CollectionUtil.newList(0);
      limiterProviders.add(this.writerProvider);
      SetProvider limiterSet = new SetProvider(limiterProviders, limiterCollections);
      this.limiterProvider = ScopedProviders.of(new ListenerSetFactory(limiterSet, 3));

      this.observerProvider = ScopedProviders.of(new ObserverFactory(this.defaultsProvider, app.clockProvider, 1));
      VisibilityFactory engineVisibility = new VisibilityFactory(this.engineProvider, executor, 0);
      List observerProviders = CollectionUtil.newList(2);
      List observerCollections = CollectionUtil.newList(1);
      observerCollections.add(settings.failureListenerSets);
      observerProviders.add(this.observerProvider);
      observerProviders.add(engineVisibility);
      SetProvider observerSet = new SetProvider(observerProviders, observerCollections);

      // The failure listener set feeds the router together with the throttle set. The snapshots
      // read routerProvider, not observerProvider, as failure listeners.
      ObserverSetFactory sessionEngine = new ObserverSetFactory(observerSet);

      this.throttleProvider = ScopedProviders.of(
            new ThrottleFactory(this.sessionProvider, executor, this.stateProvider, 3));
      List throttleProviders = CollectionUtil.newList(1);
      List throttleCollections = CollectionUtil.newList(0);
      throttleProviders.add(this.throttleProvider);
      SetProvider throttleSet = new SetProvider(throttleProviders, throttleCollections);

      this.routerProvider = ScopedProviders.of(
            new RouterFactory(
                  sessionEngine,
                  throttleSet,
                  executor,
                  app.flagsProvider,
                  0
            )
      );

      // Ad info comes from adModule and is bound with the ad config, metadata, strings and ad size
      // before rootContext takes it.
      AdInfoProvider adInfo = new AdInfoProvider(adModule);
      AdInfoBinder adInfoBinder = new AdInfoBinder(this.dataSource, adInfo, settings.metadataProvider, this.stringHolder, settings.adSizeProvider);
      List adInfoProviders = CollectionUtil.newList(1);
      List adInfoCollections = CollectionUtil.newList(1);
      adInfoCollections.add(settings.adInfoListenerSets);
      adInfoProviders.add(settings.adInfoListener);
      SetProvider adInfoSet = new SetProvider(adInfoProviders, adInfoCollections);
      AdInfoSetFactory adInfoListeners = new AdInfoSetFactory(adInfoSet);
      // rootContext is not wrapped by ScopedProviders; it is passed directly into the root state
      // factory at the end.
      RootContextFactory rootContext = new RootContextFactory(
            this.idHolder,
            this.dataSource,
            this.workerProvider,
            this.guardProvider,
            settings.metadataSource,
            adInfoBinder,
            this.defaultsProvider,
            adInfoListeners
      );

      // Metrics use the origin, params and source providers read from requestModule, alongside the
      // ad event, click and impression listener providers.
      this.exporterProvider = ScopedProviders.of(
            new MetricsFactory(
                  new RequestOriginProvider(requestModule),
                  new RequestParamsProvider(requestModule),
                  new RequestSourceProvider(requestModule),
                  this.policyProvider,
                  this.pipelineProvider,
                  this.filterProvider,
                  settings.requestProvider,
                  this.dataSource,
                  app.appInfo,
                  settings.requestHolder
            )
      );
      MetricsTaskFactory metricsTask = new MetricsTaskFactory(requestModule, this.exporterProvider, 1);
      this.mapperProvider = ScopedProviders.of(new QueueFactory(this.dataSource, 3));
      RequestRetryProvider retryProvider = new RequestRetryProvider(requestModule, 0);
      RequestTimeoutProvider timeoutProvider = new RequestTimeoutProvider(requestModule, 0);
      EncoderSource encoderSource = new EncoderSource(eventAdapter);
      this.encoderProvider = ScopedProviders.of(new ResolverFactory(encoderSource, 3));
      // The monitor combines retry and timeout providers from requestModule with the mapper and
      // encoder built just above. It goes to both the mixer factory and the root state.
      MonitorFactory monitor = new MonitorFactory(
            app.monitor,
            settings.requestHolder,
            this.mapperProvider,
            eventAdapter,
            retryProvider,
            timeoutProvider,
            app.clockProvider,
            this.encoderProvider
      );
      this.lazyRoot = new DelegateProvider();
      // These five providers take lazyRoot because they need the root while the root needs them.
      // Calling get on them before the delegate is bound would reach a lazyRoot with no delegate.
      this.codecProvider = ScopedProviders.of(
            new ComposedFactory(adInfo, this.lazyRoot, eventAdapter, 4)
      );
      this.decoderProvider = ScopedProviders.of(
            new SinkFactory(adInfo, this.lazyRoot, eventAdapter, 3)
      );
      this.cipherProvider = ScopedProviders.of(
            new CipherFactory(adInfo, this.lazyRoot, eventAdapter, app.preferencesProvider)
      );
      this.hasherProvider = ScopedProviders.of(
            new HookFactory(this.lazyRoot, eventAdapter, 1)
      );
      this.mixerProvider = ScopedProviders.of(
            new MixerFactory(app.context, eventAdapter, monitor, this.lazyRoot, 1)
      );
      FetcherFactory fetcher = new FetcherFactory(app.context, settings.requestHolder);
      // Among its inputs, the root state gathers the root context, the metrics task, the monitor
      // and the five lazyRoot-backed providers.
      Provider root = ScopedProviders.of(
            new RootStateFactory(
                  rootContext,
                  app.clockProvider,
                  eventAdapter,
                  metricsTask,
                  monitor,
                  this.mapperProvider,
                  settings.loaderConfig,
                  this.codecProvider,
                  this.decoderProvider,
                  this.cipherProvider,
                  this.hasherProvider,
                  this.mixerProvider,
                  fetcher,
                  app.versionProvider,
                  app.appInfo,
                  app.context,
                  this.encoderProvider,
                  this.schedulerProvider,
                  app.mainThreadProvider
            )
      );
      // The root depends on lazyRoot itself, so the delegate is bound only once, after construction.
      if (this.lazyRoot.delegate != null) {
         throw new IllegalStateException();
      }
      this.lazyRoot.delegate = root;
   }

   public final AdHandler getHandler() {
      // The result comes from HandlerSetFactory over the handler set, whose only single provider
      // is the cache provider.
      return (AdHandler) this.workerProvider.get();
   }

   public final AdEventSnapshot createSnapshot() {
      // Each call asks every listener provider for its value and passes ten listeners in fixed
      // order. Reward listeners come from the AdComponent rather than from this graph.
      return new AdEventSnapshot(
            (ClickEventListener) this.pipelineProvider.get(),
            (ImpressionEventListener) this.filterProvider.get(),
            (AdEventListener) this.policyProvider.get(),
            (LoadEventListener) this.eventProvider.get(),
            (OpenEventListener) this.guardProvider.get(),
            (RewardEventListener) this.settings.rewardListeners.get(),
            (MetadataEventListener) this.batchProvider.get(),
            (VideoEventListener) this.readerProvider.get(),
            (AppEventListener) this.limiterProvider.get(),
            (FailureEventListener) this.routerProvider.get()
      );
   }

   public final LegacyAdEventSnapshot createLegacySnapshot() {
      // Passes the same ten providers in the same order as createSnapshot; only the snapshot class
      // differs.
      return new LegacyAdEventSnapshot(
            (ClickEventListener) this.pipelineProvider.get(),
            (ImpressionEventListener) this.filterProvider.get(),
            (AdEventListener) this.policyProvider.get(),
            (LoadEventListener) this.eventProvider.get(),
            (OpenEventListener) this.guardProvider.get(),
            (RewardEventListener) this.settings.rewardListeners.get(),
            (MetadataEventListener) this.batchProvider.get(),
            (VideoEventListener) this.readerProvider.get(),
            (AppEventListener) this.limiterProvider.get(),
            (FailureEventListener) this.routerProvider.get()
      );
   }

   public final RootState getRootState() {
      // Reads through lazyRoot, so it returns the root state only once the constructor has bound
      // the delegate.
      return (RootState) this.lazyRoot.get();
   }
}
