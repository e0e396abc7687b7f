/*
 * Builds the dependency graph used to show ads. The constructor turns the parent, loader, renderer
 * and session components and an AdModule into bindings. Most of them are wrapped with
 * ScopedBindings.cached and kept in fields, where later factories and the accessor methods can
 * reach them. Statements run in dependency order, because each factory is handed fields set above
 * it. Listener groups are gathered into SetBindings that feed emitter factories. Those emitters
 * then feed the presenter, renderer and ad-format factories near the end. The accessors resolve
 * finished bindings, while adDisplay assembles callbacks taken from the loader, renderer and
 * session.
 */
package app.ads;

import java.util.List;

public final class PlayerComponent extends AdComponent {
    /**
     * Parent component supplying app-wide inputs, such as contexts, executors, clocks, the network
     * client and request and ad configuration; it is read throughout the constructor.
     */
    public final ParentComponent pages;
    /**
     * Loader component providing ad configuration, request info and the externally registered
     * listener and callback bindings that are merged into each emitter group; adDisplay also reads
     * its adapter.
     */
    public final LoaderComponent loader;
    /**
     * Single event channel created per component. It is shared by eventChannelSource,
     * eventRelaySource and the click bridge inside the reward group.
     */
    public final coroutines.EventChannel eventBus;
    public final RendererModule renderer;
    public final SessionModule session;
    public final Binding settingsSource;
    public final ModuleContextFactory moduleContext;
    public final SessionPropertiesFactory sessionProperties;
    public final Binding sessionStore;
    public final SessionStoreFactory sessionStoreFactory;
    public final Binding sessionSource;
    public final Binding appContextSource;
    public final Binding contextSource;
    public final Binding clockSource;
    public final Binding requestSource;
    public final Binding requestListeners;
    public final Binding configurationSource;
    public final Binding eventChannelSource;
    public final Binding appEventEmitter;
    /**
     * Built from Bindings.DEFAULT_BINDING. It is paired with the background executor in the
     * linked, bound, scheduled, queued, paired, dual and buffered sources, and is also given to
     * the ad view factory.
     */
    public final Binding sharedSource;
    public final Binding linkedSource;
    public final ModuleSettingsFactory moduleSettings;
    public final ModuleStateFactory moduleState;
    public final Binding adConfigSource;
    /**
     * Adapted with the shared executor into five listener groups: click, impression, ad event,
     * lifecycle and playback.
     */
    public final Binding adLoaderSource;
    public final Binding clickEmitter;
    public final Binding deviceSignalsSource;
    public final Binding signalCollectorSource;
    public final Binding mergedSignalsSource;
    public final Binding boundSource;
    public final Binding impressionEmitter;
    public final Binding mergedRequestSource;
    public final Binding tripleSignalsSource;
    public final Binding scheduledSource;
    public final Binding queuedSource;
    public final Binding eventQueueSource;
    public final Binding videoEmitter;
    public final Binding linkedRendererSource;
    public final Binding adEventEmitter;
    public final Binding pairedRequestSource;
    public final Binding loadEmitter;
    public final Binding pairedSharedSource;
    public final Binding unloadEmitter;
    public final Binding eventRelaySource;
    public final Binding lifecycleEmitter;
    public final Binding wrappedClickSource;
    public final Binding dualSharedSource;
    public final Binding rewardEmitter;
    public final Binding metadataEmitter;
    public final Binding combinedSignalsSource;
    public final Binding signalEmitter;
    public final Binding bufferedSource;
    public final Binding guardedSignalsSource;
    public final Binding playbackMonitor;
    public final Binding sessionViewSource;
    public final Binding filteredRequestSource;
    public final Binding combinedConfigSource;
    public final Binding adPresenterSource;
    public final Binding contextualSource;
    public final Binding reportingSource;
    public final Binding viewWrapperSource;
    /**
     * Forwarding binding whose delegate is filled in only at the end of the constructor. This lets
     * renderer-side factories built before the AdRenderer binding take it as an input.
     */
    public final DeferredBinding adRendererBinding;
    public final Binding rendererTripleSource;
    public final Binding rendererMergedSource;
    public final Binding gestureHandlerSource;
    public final Binding rendererDelegateSource;
    public final Binding viewControllerSource;
    public final Binding interstitialAdSource;
    public final Binding dualConfigSource;
    public final Binding bannerAdSource;
    public final Binding nativeAdSource;

    /**
     * The AdModule is not kept in a field. It is read only through the module context, settings,
     * state and event factories built from it here.
     */
    public PlayerComponent(ParentComponent pages, LoaderComponent loader, AdModule module, RendererModule renderer, SessionModule session) {
        this.pages = pages;
        this.loader = loader;
        this.eventBus = new coroutines.EventChannel();
        this.renderer = renderer;
        this.session = session;
        this.settingsSource = ScopedBindings.cached(new SingleSourceFactory(pages.settings, 1));
        this.moduleContext = new ModuleContextFactory(module);
        this.sessionProperties = new SessionPropertiesFactory(session);
        this.sessionStore = ScopedBindings.cached(new PairedSourceFactory(this.moduleContext, this.sessionProperties, 2));
        this.sessionStoreFactory = new SessionStoreFactory(this.sessionStore);
        this.sessionSource = ScopedBindings.cached(new SessionBoundFactory(session, this.sessionStoreFactory, 0));
        // This same default flag feeds appContextSource here and contextualSource further down.
        FeatureFlag feature = features.FeatureRegistry.defaultFlag;
        this.appContextSource = ScopedBindings.cached(new TripleSourceFactory(pages.appContext, this.sessionSource, feature, 0));
        this.contextSource = ScopedBindings.cached(new DualInputFactory(pages.context, this.appContextSource, 1));
        ClockFactory clock = StaticBindings.CLOCK;
        this.clockSource = ScopedBindings.cached(new CombinedSourceFactory(this.appContextSource, this.settingsSource, clock, 0));
        this.requestSource = ScopedBindings.cached(new FiveSourceFactory(this.settingsSource, this.contextSource, pages.backgroundExecutor, this.clockSource, pages.clock, 0));
        // Shared executor used to adapt listeners into emitter groups. It is distinct from
        // pages.backgroundExecutor, which the pairings built on sharedSource use.
        ExecutorFactory executor = SharedBindings.EXECUTOR;
        this.requestListeners = ScopedBindings.cached(new ListenerPairFactory(this.requestSource, this.sessionSource));
        this.configurationSource = ScopedBindings.cached(new TripleSourceFactory(loader.adConfiguration, this.moduleContext, pages.timeSource, 3));
        this.eventChannelSource = ScopedBindings.cached(new EventChannelFactory(this.eventBus, this.configurationSource, 1));

        // Every listener group follows one shape. One list takes single bindings and a second
        // takes the loader's listener and callback bindings plus some built sources. The number
        // passed to Bindings.newList equals the count of items added to that list in every group.
        // Both lists are then joined in a SetBinding for an emitter factory. Here
        // requestListeners, built from the request and session sources, joins the loader's two
        // app-event bindings in the second list.
        List appEventListeners = Bindings.newList(1);
        List appEventListenerSets = Bindings.newList(3);
        appEventListenerSets.add(loader.appEventListeners);
        appEventListenerSets.add(loader.appEventCallbacks);
        appEventListenerSets.add(this.requestListeners);
        appEventListeners.add(this.eventChannelSource);
        this.appEventEmitter = ScopedBindings.cached(new AppEventEmitterFactory(new SetBinding(appEventListeners, appEventListenerSets), 1));

        this.sharedSource = ScopedBindings.cached(Bindings.DEFAULT_BINDING);
        this.linkedSource = ScopedBindings.cached(new LinkedSourceFactory(this.sharedSource, pages.backgroundExecutor, 0));
        this.moduleSettings = new ModuleSettingsFactory(module);
        this.moduleState = new ModuleStateFactory(module);
        this.adConfigSource = ScopedBindings.cached(new AdConfigFactory(pages.adConfig, pages.requestConfig, this.moduleContext, this.moduleState, loader.requestInfo, 3));
        RendererBindingFactory rendererBinding = new RendererBindingFactory(renderer, 1);
        RendererStateFactory rendererState = new RendererStateFactory(renderer, 0);
        this.adLoaderSource = ScopedBindings.cached(new AdLoaderFactory(pages.context, pages.backgroundExecutor, pages.uiExecutor, this.moduleSettings, this.moduleContext, loader.adUnitConfig, this.adConfigSource, rendererBinding, rendererState, pages.networkClient, loader.webViewFactory, pages.versionInfo, loader.requestInfo, loader.webViewSettings));

        // Click group: loader click listeners, the linked shared source and the ad loader adapted
        // with the shared executor. clickEmitter is later wrapped for the reward bridge and handed
        // to the interstitial and native ad factories.
        DualInputFactory adLoaderClicks = new DualInputFactory(this.adLoaderSource, executor, 2);
        List clickListeners = Bindings.newList(3);
        List clickListenerSets = Bindings.newList(2);
        clickListeners.add(loader.clickListener);
        clickListenerSets.add(loader.clickListeners);
        clickListenerSets.add(loader.clickCallbacks);
        clickListeners.add(this.linkedSource);
        clickListeners.add(adLoaderClicks);
        this.clickEmitter = ScopedBindings.cached(new ClickEmitterFactory(new SetBinding(clickListeners, clickListenerSets), 2));

        // Device signals and the signal collector are built once and then combined four ways with
        // the shared executor. They are merged for impressions, tripled for ad events, combined
        // for signalEmitter and guarded for playbackMonitor.
        this.deviceSignalsSource = ScopedBindings.cached(new DeviceSignalsFactory(pages.context, pages.packageInfo, pages.deviceInfo, this.moduleSettings, this.moduleContext, pages.adConfig, 0));
        this.signalCollectorSource = ScopedBindings.cached(new SignalCollectorFactory(pages.context, pages.packageInfo, this.moduleSettings, this.moduleContext, pages.adConfig, pages.scheduler, loader.signalSource));
        this.mergedSignalsSource = ScopedBindings.cached(new MergedSourceFactory(this.deviceSignalsSource, executor, this.signalCollectorSource, 2));
        this.boundSource = ScopedBindings.cached(new BoundSourceFactory(this.sharedSource, pages.backgroundExecutor, 0));

        // Impression group of five single bindings and two loader sets. impressionEmitter later
        // feeds the presenter and both the interstitial and native ad factories.
        ExecutorBoundFactory adLoaderImpressions = new ExecutorBoundFactory(this.adLoaderSource, executor, 1);
        List impressionListeners = Bindings.newList(5);
        List impressionListenerSets = Bindings.newList(2);
        impressionListeners.add(loader.impressionListener);
        impressionListeners.add(loader.impressionTracker);
        impressionListenerSets.add(loader.impressionListeners);
        impressionListenerSets.add(loader.impressionCallbacks);
        impressionListeners.add(this.mergedSignalsSource);
        impressionListeners.add(this.boundSource);
        impressionListeners.add(adLoaderImpressions);
        this.impressionEmitter = ScopedBindings.cached(new ImpressionEmitterFactory(new SetBinding(impressionListeners, impressionListenerSets), 2));

        this.mergedRequestSource = ScopedBindings.cached(new MergedSourceFactory(this.requestSource, executor, this.sessionSource, 0));
        this.tripleSignalsSource = ScopedBindings.cached(new TripleSourceFactory(this.deviceSignalsSource, executor, this.signalCollectorSource, 2));
        this.scheduledSource = ScopedBindings.cached(new ScheduledSourceFactory(this.sharedSource, pages.backgroundExecutor, 2));
        this.queuedSource = ScopedBindings.cached(new QueuedSourceFactory(this.sharedSource, pages.backgroundExecutor, 1));
        // eventQueueSource is adapted with the shared executor for the video group and is also
        // passed to the AdRenderer factory.
        this.eventQueueSource = ScopedBindings.cached(StaticBindings.EVENT_QUEUE);

        ExecutorBoundFactory queuedEvents = new ExecutorBoundFactory(this.eventQueueSource, executor, 3);
        List videoListeners = Bindings.newList(2);
        List videoListenerSets = Bindings.newList(1);
        videoListenerSets.add(loader.videoListeners);
        videoListeners.add(this.queuedSource);
        videoListeners.add(queuedEvents);
        this.videoEmitter = ScopedBindings.cached(new VideoEmitterFactory(new SetBinding(videoListeners, videoListenerSets), this.moduleContext, 0));

        // Ad-event group, the widest one. It holds loader listeners, tripled signals, scheduled
        // shared work, the video emitter made asynchronous, the queued ad loader, and a session
        // listener reaching the renderer view through linkedRendererSource. mergedRequestSource
        // joins the set list. adEventEmitter feeds adPresenterSource.
        AsyncSourceFactory asyncVideo = new AsyncSourceFactory(this.videoEmitter, executor, 2);
        QueuedSourceFactory adLoaderQueue = new QueuedSourceFactory(this.adLoaderSource, executor, 0);
        RendererViewFactory rendererView = new RendererViewFactory(renderer);
        this.linkedRendererSource = ScopedBindings.cached(new LinkedSourceFactory(rendererView, this.sessionStoreFactory, 1));
        SessionListenerFactory sessionListener = new SessionListenerFactory(session, this.linkedRendererSource, 1);
        List adListeners = Bindings.newList(7);
        List adListenerSets = Bindings.newList(3);
        adListeners.add(this.loader.adListener);
        adListeners.add(this.loader.adTracker);
        adListenerSets.add(this.loader.adListeners);
        adListenerSets.add(this.loader.adCallbacks);
        adListenerSets.add(this.mergedRequestSource);
        adListeners.add(this.tripleSignalsSource);
        adListeners.add(this.scheduledSource);
        adListeners.add(asyncVideo);
        adListeners.add(adLoaderQueue);
        adListeners.add(sessionListener);
        this.adEventEmitter = ScopedBindings.cached(new AdEventEmitterFactory(new SetBinding(adListeners, adListenerSets), 1));

        // Load group: only the scheduled module-context/request-config pairing, besides the
        // loader's load listener sets.
        this.pairedRequestSource = ScopedBindings.cached(new PairedSourceFactory(this.moduleContext, this.pages.requestConfig, 1));
        ScheduledSourceFactory scheduledRequests = new ScheduledSourceFactory(this.pairedRequestSource, executor, 1);
        List loadListeners = Bindings.newList(1);
        List loadListenerSets = Bindings.newList(1);
        loadListenerSets.add(this.loader.loadListeners);
        loadListeners.add(scheduledRequests);
        this.loadEmitter = ScopedBindings.cached(new LoadEmitterFactory(new SetBinding(loadListeners, loadListenerSets), 2));

        // Unload group: only the shared source paired with the background executor, besides the
        // loader sets. unloadEmitter feeds the presenter and the native ad factory.
        this.pairedSharedSource = ScopedBindings.cached(new PairedSourceFactory(this.sharedSource, this.pages.backgroundExecutor, 0));
        List unloadListeners = Bindings.newList(1);
        List unloadListenerSets = Bindings.newList(1);
        unloadListenerSets.add(this.loader.unloadListeners);
        unloadListeners.add(this.pairedSharedSource);
        this.unloadEmitter = ScopedBindings.cached(new UnloadEmitterFactory(new SetBinding(unloadListeners, unloadListenerSets), 3));

        // Lifecycle group: four loader single bindings, three loader sets, the relay over eventBus
        // and the ad loader delegate. lifecycleEmitter is handed to AdViewFactory together with
        // appEventEmitter.
        this.eventRelaySource = ScopedBindings.cached(new EventRelayFactory(this.eventBus, this.configurationSource, 1));
        DelegatingSourceFactory adLoaderDelegate = new DelegatingSourceFactory(this.adLoaderSource, executor, 0);
        List lifecycleListeners = Bindings.newList(6);
        List lifecycleListenerSets = Bindings.newList(3);
        lifecycleListeners.add(this.loader.lifecycleListener);
        lifecycleListeners.add(this.loader.lifecycleTracker);
        lifecycleListeners.add(this.loader.lifecycleObserver);
        lifecycleListenerSets.add(this.loader.lifecycleListeners);
        lifecycleListenerSets.add(this.loader.lifecycleCallbacks);
        lifecycleListenerSets.add(this.loader.lifecycleObservers);
        lifecycleListeners.add(this.loader.lifecycleReporter);
        lifecycleListeners.add(this.eventRelaySource);
        lifecycleListeners.add(adLoaderDelegate);
        this.lifecycleEmitter = ScopedBindings.cached(new LifecycleEmitterFactory(new SetBinding(lifecycleListeners, lifecycleListenerSets), 2));

        // Reward group: clickEmitter is wrapped and bridged onto eventBus, then joined by the dual
        // shared source. rewardEmitter goes to the interstitial and native ad factories.
        this.wrappedClickSource = ScopedBindings.cached(new WrappedSourceFactory(this.clickEmitter, 0));
        EventBridgeFactory clickBridge = new EventBridgeFactory(this.eventBus, this.wrappedClickSource, 2);
        this.dualSharedSource = ScopedBindings.cached(new DualInputFactory(this.sharedSource, this.pages.backgroundExecutor, 3));
        List rewardListeners = Bindings.newList(2);
        List rewardListenerSets = Bindings.newList(1);
        rewardListenerSets.add(this.loader.rewardListeners);
        rewardListeners.add(clickBridge);
        rewardListeners.add(this.dualSharedSource);
        this.rewardEmitter = ScopedBindings.cached(new RewardEmitterFactory(new SetBinding(rewardListeners, rewardListenerSets), 1));

        // The metadata group has no single listeners, only the loader's metadata sets.
        List metadataListeners = Bindings.newList(0);
        List metadataListenerSets = Bindings.newList(1);
        metadataListenerSets.add(this.loader.metadataListeners);
        this.metadataEmitter = ScopedBindings.cached(new MetadataEmitterFactory(new SetBinding(metadataListeners, metadataListenerSets)));

        // The signal group has one combined signals binding and an empty set list, and it is built
        // with ClickEmitterFactory.
        this.combinedSignalsSource = ScopedBindings.cached(new CombinedSourceFactory(this.deviceSignalsSource, executor, this.signalCollectorSource, 1));
        List signalListeners = Bindings.newList(1);
        List signalListenerSets = Bindings.newList(0);
        signalListeners.add(this.combinedSignalsSource);
        this.signalEmitter = ScopedBindings.cached(new ClickEmitterFactory(new SetBinding(signalListeners, signalListenerSets), 3));

        // Playback group: the buffered shared source and the contextual ad loader. playbackEmitter
        // is not cached here; it goes straight into playbackMonitor with the guarded signal set,
        // the shared executor and the UI executor.
        this.bufferedSource = ScopedBindings.cached(new BufferedSourceFactory(this.sharedSource, this.pages.backgroundExecutor, 1));
        ContextualSourceFactory adLoaderContext = new ContextualSourceFactory(this.adLoaderSource, executor, 0);
        List playbackListeners = Bindings.newList(2);
        List playbackListenerSets = Bindings.newList(1);
        playbackListenerSets.add(this.loader.playbackListeners);
        playbackListeners.add(this.bufferedSource);
        playbackListeners.add(adLoaderContext);
        PlaybackEmitterFactory playbackEmitter = new PlaybackEmitterFactory(new SetBinding(playbackListeners, playbackListenerSets));

        this.guardedSignalsSource = ScopedBindings.cached(new GuardedSourceFactory(this.deviceSignalsSource, executor, this.signalCollectorSource, 3));
        List guardedListeners = Bindings.newList(1);
        List guardedListenerSets = Bindings.newList(0);
        guardedListeners.add(this.guardedSignalsSource);
        this.playbackMonitor = ScopedBindings.cached(new PlaybackMonitorFactory(playbackEmitter, new SetBinding(guardedListeners, guardedListenerSets), executor, this.pages.uiExecutor, 0));

        // Overlay and ad view assembly: AdViewFactory combines module settings and context, the
        // app-event and lifecycle emitters, the loader render factory, the overlay view and
        // emitter, and the shared source.
        ModuleEventFactory moduleEvents = new ModuleEventFactory(module);
        OverlayViewFactory overlayView = new OverlayViewFactory(this.moduleContext, moduleEvents, this.loader.viewHolder, this.moduleState, this.loader.adFrame);
        List overlayListeners = Bindings.newList(1);
        List overlayListenerSets = Bindings.newList(1);
        overlayListenerSets.add(this.loader.overlayListeners);
        overlayListeners.add(this.loader.overlayListener);
        OverlayEmitterFactory overlayEmitter = new OverlayEmitterFactory(new SetBinding(overlayListeners, overlayListenerSets));
        AdViewFactory adView = new AdViewFactory(this.moduleSettings, this.moduleContext, this.appEventEmitter, this.lifecycleEmitter, this.loader.renderFactory, overlayView, this.sharedSource, overlayEmitter);

        // sessionView feeds the session view source, the presenter and the mediation factories.
        // combinedConfigSource merges loader ad configuration with the loader's ad metadata sets
        // and filteredRequestSource.
        SessionViewFactory sessionView = new SessionViewFactory(session);
        this.sessionViewSource = ScopedBindings.cached(new BoundSourceFactory(sessionView, this.pages.clock, 1));
        this.filteredRequestSource = ScopedBindings.cached(new FilteredSourceFactory(this.requestSource, executor, this.sessionSource, 1));
        List adMetadataListeners = Bindings.newList(0);
        List adMetadataListenerSets = Bindings.newList(2);
        adMetadataListenerSets.add(this.loader.adMetadataListeners);
        adMetadataListenerSets.add(this.filteredRequestSource);
        this.combinedConfigSource = ScopedBindings.cached(new CombinedSourceFactory(this.loader.adConfiguration, new SetBinding(adMetadataListeners, adMetadataListenerSets), this.moduleContext, 2));

        // The presenter draws on the ad-event, impression and unload emitters. presenterHolder
        // wraps it for the mediation bridge and the AdRenderer factory.
        this.adPresenterSource = ScopedBindings.cached(new AdPresenterFactory(this.loader.adConfiguration, this.loader.delayHandler, this.sessionProperties, sessionView, rendererView, this.pages.networkClient, this.adEventEmitter, this.impressionEmitter, this.unloadEmitter, this.moduleContext, this.pages.appContext, this.loader.adInfo, this.requestSource, this.sessionViewSource, this.pages.clock, this.combinedConfigSource, this.pages.requestConfig, this.loader.requestInfo));
        PresenterHolderFactory presenterHolder = new PresenterHolderFactory(this.adPresenterSource);
        // The reporting source built on this contextual source feeds both the mediation bridge and
        // bannerAdSource.
        this.contextualSource = ScopedBindings.cached(new ContextualSourceFactory(this.pages.appContext, feature, 1));
        this.reportingSource = ScopedBindings.cached(new ReportingSourceFactory(this.contextualSource, this.pages.backgroundExecutor, this.loader.adConfiguration, this.pages.clock, 1));
        MediationBridgeFactory mediationBridge = new MediationBridgeFactory(this.loader.mediationConfig, sessionView, this.reportingSource, presenterHolder, 0);
        BoundSourceFactory mediationView = new BoundSourceFactory(this.loader.mediationConfig, sessionView, 2);
        ViewWrapperFactory viewWrapper = new ViewWrapperFactory(rendererView);
        this.viewWrapperSource = ScopedBindings.cached(new WrappedSourceFactory(viewWrapper, 3));
        RenderTaskFactory renderTask = new RenderTaskFactory(this.pages.application, this.loader.adInfo, this.sessionStoreFactory, rendererView, mediationBridge, mediationView, this.pages.backgroundExecutor, this.viewWrapperSource);

        // The renderer binding is needed by factories created before it; its delegate is set once built.
        this.adRendererBinding = new DeferredBinding();
        // These four renderer-side sources and viewControllerSource take adRendererBinding before
        // its delegate exists.
        this.rendererTripleSource = ScopedBindings.cached(new TripleSourceFactory(moduleEvents, this.adRendererBinding, rendererView, 4));
        this.rendererMergedSource = ScopedBindings.cached(new MergedSourceFactory(moduleEvents, this.adRendererBinding, rendererView, 3));
        this.gestureHandlerSource = ScopedBindings.cached(new GestureHandlerFactory(moduleEvents, this.adRendererBinding, rendererView, this.pages.deviceInfo));
        this.rendererDelegateSource = ScopedBindings.cached(new DelegatingSourceFactory(this.adRendererBinding, rendererView, 1));
        this.viewControllerSource = ScopedBindings.cached(new ViewControllerFactory(this.pages.context, rendererView, renderTask, this.adRendererBinding, 1));
        AdInfoFactory adInfo = new AdInfoFactory(this.pages.context, this.loader.adInfo);
        // AdRenderer depends on the sources just built, and they depend on adRendererBinding. That
        // loop closes only through the deferred binding's delegate.
        Binding adRenderer = ScopedBindings.cached(new AdRendererFactory(adView, this.pages.backgroundExecutor, rendererView, presenterHolder, renderTask, this.sessionStoreFactory, this.loader.delayHandler, this.rendererTripleSource, this.rendererMergedSource, this.gestureHandlerSource, this.rendererDelegateSource, this.viewControllerSource, adInfo, this.pages.networkClient, this.pages.appContext, this.pages.context, this.viewWrapperSource,
                this.eventQueueSource, this.pages.memoryInfo));
        // Refuses to replace a delegate already set, so this component assigns it at most once.
        if (this.adRendererBinding.delegate != null) {
            throw new IllegalStateException();
        }
        this.adRendererBinding.delegate = adRenderer;

        // Interstitial and native factories share the impression, click and reward emitters,
        // output queue and ad state. Interstitial adds module context and state, and native adds
        // unloadEmitter. Banner uses reporting and dualConfigSource.
        this.interstitialAdSource = ScopedBindings.cached(new InterstitialAdFactory(this.impressionEmitter, this.clickEmitter, this.loader.outputQueue, this.rewardEmitter, this.loader.adState, this.moduleContext, this.moduleState, 0));
        this.dualConfigSource = ScopedBindings.cached(new DualInputFactory(this.loader.adConfiguration, this.moduleContext, 4));
        this.bannerAdSource = ScopedBindings.cached(new BannerAdFactory(this.pages.backgroundExecutor, this.reportingSource, this.dualConfigSource, 0));
        this.nativeAdSource = ScopedBindings.cached(new NativeAdFactory(this.impressionEmitter, this.clickEmitter, this.loader.outputQueue, this.rewardEmitter, this.loader.adState, this.unloadEmitter, 0));
    }

    /**
     * Casts the loader adapter value, renderer callback and session callback, and passes each
     * through Checks.notNull before building AdDisplay. The view controller goes in as a
     * ScopedBindings.lazy wrapper over viewControllerSource rather than a resolved value.
     */
    public final AdDisplay adDisplay() {
        LoadCallback loadCallback = (LoadCallback) this.loader.adapter.value;
        Checks.notNull(loadCallback);
        RenderCallback renderCallback = (RenderCallback) this.renderer.callback;
        Checks.notNull(renderCallback);
        SessionCallback sessionCallback = (SessionCallback) this.session.callback;
        Checks.notNull(sessionCallback);
        LazyValue viewController = ScopedBindings.lazy(this.viewControllerSource);
        return new AdDisplay(loadCallback, renderCallback, sessionCallback, viewController);
    }

    /**
     * Goes through the deferred binding, whose delegate is the cached AdRenderer binding assigned
     * at the end of the constructor.
     */
    public final AdRenderer adRenderer() {
        return (AdRenderer) adRendererBinding.get();
    }

    /**
     * Each format accessor casts whatever its cached binding's get() returns.
     */
    public final BannerAd bannerAd() {
        return (BannerAd) bannerAdSource.get();
    }

    public final InterstitialAd interstitialAd() {
        return (InterstitialAd) interstitialAdSource.get();
    }

    public final NativeAd nativeAd() {
        return (NativeAd) nativeAdSource.get();
    }
}
