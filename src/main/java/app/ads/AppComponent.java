/*
 * Wires an object graph by hand: the constructor builds every provider field once, in dependency
 * order, from the two graph modules and the request and scope holders, and the other methods only
 * pull finished objects out of those providers. Most fields wrap a factory in
 * SingletonProvider.of, and several factories take a SetProvider built from a list of single
 * providers and a list of collection providers. createRuntime and createBundle combine many
 * provider objects with values read from contextHolder and dataModule. Each getter returns one
 * provider's object cast to a listener type.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class AppComponent extends BaseComponent {
    /**
     * Supplies the per-request values that createRuntime reads (spec, target, slotName,
     * buildOptions()), and is also handed to SessionFactory and the request detail, option and
     * type factories.
     */
    public final RequestModule contextHolder;
    /**
     * Passed to the scope, loader, sink, writer and token-store factories, and read in
     * createRuntime through the EventModule type for callbackHost, eventHost and listenersFor, so
     * its type must be assignable to EventModule.
     */
    public final ScopeModule scopeHolder;
    public final AppGraph appModule;
    public final DataGraph dataModule;
    /**
     * Created here rather than passed in, and shared by clockProvider, compressorProvider and
     * retryBridge.
     */
    public final config.ConfigModule configModule;
    /**
     * Used only by memoryProvider.
     */
    public final RegistryModule registry;
    /**
     * Used only by diskProvider; a separate instance from the local CommonModule given to
     * InitFactory.
     */
    public final CommonModule helper;
    /**
     * A plain factory, not wrapped in SingletonProvider.of like the Provider fields, and handed to
     * many of the factories below.
     */
    public final SessionFactory sessionProvider;
    public final Provider ticketProvider;
    public final Provider clockProvider;
    public final Provider tokenProvider;
    public final Provider cacheProvider;
    public final Provider profileProvider;
    public final Provider accountProvider;
    public final Provider routeProvider;
    public final Provider storeProvider;
    public final Provider counterProvider;
    public final Provider timelineProvider;
    public final Provider queueProvider;
    public final Provider dispatchProvider;
    public final Provider networkProvider;
    public final Provider syncProvider;
    public final Provider eventProvider;
    public final Provider listenerProvider;
    public final Provider observerProvider;
    public final Provider mapperProvider;
    public final Provider binderProvider;
    public final Provider filterProvider;
    public final Provider resolverProvider;
    public final Provider loaderProvider;
    public final Provider historyProvider;
    public final Provider sinkProvider;
    public final Provider writerProvider;
    public final Provider readerProvider;
    public final Provider batchProvider;
    public final Provider pollerProvider;
    public final Provider settingsProvider;
    public final Provider encoderProvider;
    public final Provider decoderProvider;
    public final Provider validatorProvider;
    public final Provider resultProvider;
    public final Provider compressorProvider;
    public final Provider escrowProvider;
    public final Provider retryProvider;
    public final Provider throttleProvider;
    public final Provider batcherProvider;
    public final Provider credentialProvider;
    public final Provider signerProvider;
    public final Provider verifierProvider;
    public final Provider sessionStoreProvider;
    public final Provider keyProvider;
    public final Provider tokenStoreProvider;
    public final Provider offlineProvider;
    public final Provider uploadProvider;
    public final Provider sharedProvider;
    public final Provider shareProvider;
    public final Provider inboxProvider;
    public final Provider outboxProvider;
    public final Provider credentialStoreProvider;
    public final Provider exportProvider;
    public final Provider mirrorProvider;
    public final Provider diskProvider;
    public final Provider memoryProvider;
    public final Provider indexProvider;
    public final Provider snapshotProvider;
    public final Provider reportProvider;

    /**
     * Assigns the fields top-down in dependency order: every provider field is passed to another
     * factory only after its own assignment, as a check of each argument shows. Reordering must
     * keep that. Local factories such as requestDetails or scopeEvents are passed unwrapped,
     * sometimes to several providers.
     */
    public AppComponent(AppGraph appModule, DataGraph dataModule, RequestModule contextHolder, ScopeModule scopeHolder) {
        this.appModule = appModule;
        this.dataModule = dataModule;
        this.configModule = new config.ConfigModule();
        // A CommonModule distinct from helper; this one reaches only the InitFactory in the
        // timeline set.
        CommonModule localModule = new CommonModule();
        this.contextHolder = contextHolder;
        this.scopeHolder = scopeHolder;
        this.registry = new RegistryModule();
        this.helper = new CommonModule();
        // Built first because ticketProvider, cacheProvider, networkProvider and many later
        // factories take it as an input.
        this.sessionProvider = new SessionFactory(contextHolder);
        // ticketProvider in turn feeds clockProvider and compressorProvider, so it must be
        // assigned before both.
        this.ticketProvider = SingletonProvider.of(new TicketFactory(dataModule.contextSource, this.sessionProvider,
                appModule.clockSource, 3));
        this.clockProvider = SingletonProvider.of(new ClockFactory(this.configModule, this.ticketProvider, 1));
        this.tokenProvider = SingletonProvider.of(new TokenFactory(appModule.tokenSource, 1));
        this.cacheProvider = SingletonProvider.of(new CacheFactory(this.sessionProvider, 0));
        // The same TicketFactory class as ticketProvider, fed different inputs; factory class
        // names here do not tell which field they build (TicketFactory also builds
        // observerProvider).
        this.profileProvider = SingletonProvider.of(new TicketFactory(appModule.clientInfo, this.cacheProvider,
                dataModule.ledger, 0));
        this.accountProvider = SingletonProvider.of(new AccountFactory(appModule.background, this.profileProvider, 1));
        this.routeProvider = SingletonProvider.of(new RouteFactory(this.profileProvider, this.tokenProvider,
                Hints.DEFAULT, 0));
        // storeProvider needs tokenProvider, accountProvider and routeProvider, so all three are
        // assigned above it; counter, resolver, batcher, export and snapshot depend on it in turn.
        this.storeProvider = SingletonProvider.of(new StoreFactory(this.tokenProvider, this.accountProvider,
                appModule.configSource, this.routeProvider, appModule.optionsSource, 0));
        // One shared handle, reused as the middle argument of many account, binder, bridge and
        // mapper factories below.
        SharedHandle sharedHandle = SharedHandles.DEFAULT;
        this.counterProvider = SingletonProvider.of(new CounterFactory(this.storeProvider, this.cacheProvider));
        // Shared by eventStream, syncProvider and loaderProvider.
        ScopeEventFactory scopeEvents = new ScopeEventFactory(scopeHolder);
        EventStreamFactory eventStream = new EventStreamFactory(scopeEvents);
        InitFactory initFactory = new InitFactory(localModule, eventStream, 3);
        // Each set is built from single-element providers (first list) and whole-collection providers (second list).
        List timelineItems = DiHelpers.presizedList(2);
        // The sizes match the entries added next: two items (clockProvider, initFactory) and three
        // groups (the two dataModule timeline entries and counterProvider). Every list pair below
        // follows the same rule, for example history with seven items and three groups, so a size
        // should change with its adds.
        List timelineGroups = DiHelpers.presizedList(3);
        timelineGroups.add(dataModule.timelineHooks);
        timelineGroups.add(dataModule.timelineObservers);
        timelineItems.add(this.clockProvider);
        timelineGroups.add(this.counterProvider);
        timelineItems.add(initFactory);
        SetProvider timelineSet = new SetProvider(timelineItems, timelineGroups);
        this.timelineProvider = SingletonProvider.of(new TimelineFactory(timelineSet, 1));
        // Built from the shared DiHelpers.QUEUE_FACTORY; dispatch, mapper, binder, poller,
        // validator, throttle and key providers all take it, and createRuntime reads it directly.
        this.queueProvider = SingletonProvider.of(DiHelpers.QUEUE_FACTORY);
        this.dispatchProvider = SingletonProvider.of(new DispatchFactory(this.queueProvider, appModule.configSource, 0));
        // requestDetails is passed unwrapped to syncProvider, eventProvider and listenerProvider.
        RequestDetailsFactory requestDetails = new RequestDetailsFactory(contextHolder);
        RequestOptionsFactory requestOptions = new RequestOptionsFactory(contextHolder);
        this.networkProvider = SingletonProvider.of(new NetworkFactory(appModule.surfaceSource, appModule.hostSource,
                this.sessionProvider, requestOptions, dataModule.deviceSource, 3));
        ScopeHandlerFactory scopeHandler = new ScopeHandlerFactory(scopeHolder, 0);
        // Takes fourteen inputs, including networkProvider, so networkProvider must come first;
        // syncProvider then feeds syncAccount, syncBinder, settingsBridge, escrowBridge and
        // offlineBridge.
        this.syncProvider = SingletonProvider.of(new SyncFactory(appModule.background, appModule.configSource,
                appModule.timeSource, requestDetails, this.sessionProvider, dataModule.syncConfigSource,
                this.networkProvider, scopeHandler, scopeEvents, appModule.layoutSource, dataModule.syncStateSource,
                appModule.packageInfo, dataModule.deviceSource, dataModule.syncHandler));
        // Used only as an item of the reader set.
        AccountFactory syncAccount = new AccountFactory(this.syncProvider, sharedHandle, 2);
        this.eventProvider = SingletonProvider.of(new EventFactory(appModule.background, appModule.screenSource,
                appModule.displaySource, requestDetails, this.sessionProvider, appModule.surfaceSource, 0));
        this.listenerProvider = SingletonProvider.of(new ListenerFactory(appModule.background, appModule.screenSource,
                requestDetails, this.sessionProvider, appModule.surfaceSource, appModule.localeSource,
                dataModule.listenerConfigSource));
        // The pair eventProvider and listenerProvider, with sharedHandle between them, recurs
        // below for batchProvider, verifierProvider and offlineProvider, each time with a
        // different factory class and trailing number.
        this.observerProvider = SingletonProvider.of(new TicketFactory(this.eventProvider, sharedHandle,
                this.listenerProvider, 2));
        this.mapperProvider = SingletonProvider.of(new MapperFactory(this.queueProvider, appModule.configSource, 2));
        this.binderProvider = SingletonProvider.of(new BinderFactory(this.queueProvider, appModule.configSource, 1));
        List filterItems = DiHelpers.presizedList(1);
        List filterGroups = DiHelpers.presizedList(1);
        filterGroups.add(dataModule.binderGroup);
        filterItems.add(this.binderProvider);
        SetProvider filterSet = new SetProvider(filterItems, filterGroups);
        this.filterProvider = SingletonProvider.of(new FilterFactory(filterSet, this.sessionProvider, 0));
        // filterBridge and syncBinder exist only to become items of the history set.
        FilterBridgeFactory filterBridge = new FilterBridgeFactory(this.filterProvider, sharedHandle, 2);
        BinderFactory syncBinder = new BinderFactory(this.syncProvider, sharedHandle, 0);
        this.resolverProvider = SingletonProvider.of(new ResolverFactory(this.storeProvider, sharedHandle,
                this.cacheProvider, 0));
        this.loaderProvider = SingletonProvider.of(new LoaderFactory(appModule.background, scopeEvents,
                this.sessionProvider, appModule.clientInfo, dataModule.loaderToken));
        LoaderEventFactory loaderEvents = new LoaderEventFactory(scopeHolder, this.loaderProvider, 1);
        // The history set mixes two dataModule items and two dataModule groups with locally built
        // providers: five items (observer, mapper, filterBridge, syncBinder, loaderEvents) and
        // resolverProvider as a group.
        List historyItems = DiHelpers.presizedList(7);
        List historyGroups = DiHelpers.presizedList(3);
        historyItems.add(dataModule.historyPrimary);
        historyItems.add(dataModule.historySecondary);
        historyGroups.add(dataModule.historyGroup);
        historyGroups.add(dataModule.historyExtraGroup);
        historyItems.add(this.observerProvider);
        historyItems.add(this.mapperProvider);
        historyItems.add(filterBridge);
        historyItems.add(syncBinder);
        historyGroups.add(this.resolverProvider);
        historyItems.add(loaderEvents);
        SetProvider historySet = new SetProvider(historyItems, historyGroups);
        this.historyProvider = SingletonProvider.of(new HistoryFactory(historySet, 1));
        RequestTypeFactory requestType = new RequestTypeFactory(contextHolder);
        // sinkProvider depends on historyProvider and is the root of sinkEvents, sinkStatus,
        // sinkState and sinkInit; createRuntime also asks scopeHolder for the listeners of its
        // object.
        this.sinkProvider = SingletonProvider.of(new SinkFactory(this.historyProvider, this.sessionProvider,
                appModule.timeSource, requestType));
        SinkEventFactory sinkEvents = new SinkEventFactory(scopeHolder, this.sinkProvider, 2);
        // writerSource and scopeState feed only writerProvider; writerProvider then feeds
        // writerEvents here and an ExecutorBinding in createRuntime.
        WriterSourceFactory writerSource = new WriterSourceFactory(appModule.background, dataModule.writerSettings);
        ScopeStateFactory scopeState = new ScopeStateFactory(scopeHolder);
        this.writerProvider = SingletonProvider.of(new WriterFactory(writerSource, appModule.background,
                appModule.connectivitySource, scopeState, dataModule.loaderToken, 0));
        WriterEventFactory writerEvents = new WriterEventFactory(scopeHolder, this.writerProvider, 0);
        // The reader set takes five items and three groups: two dataModule items,
        // dispatchProvider, syncAccount and writerEvents, plus two dataModule groups and
        // sinkEvents.
        List readerItems = DiHelpers.presizedList(5);
        List readerGroups = DiHelpers.presizedList(3);
        readerItems.add(dataModule.readerPrimary);
        readerGroups.add(dataModule.readerGroup);
        readerGroups.add(dataModule.readerExtraGroup);
        readerItems.add(dataModule.readerSecondary);
        readerItems.add(this.dispatchProvider);
        readerItems.add(syncAccount);
        readerGroups.add(sinkEvents);
        readerItems.add(writerEvents);
        SetProvider readerSet = new SetProvider(readerItems, readerGroups);
        this.readerProvider = SingletonProvider.of(new ReaderFactory(readerSet, 2));
        this.batchProvider = SingletonProvider.of(new ResolverFactory(this.eventProvider, sharedHandle,
                this.listenerProvider, 2));
        this.pollerProvider = SingletonProvider.of(new PollerFactory(this.queueProvider, appModule.configSource, 0));
        // The settings set adds batchProvider, pollerProvider and this bridge to two dataModule
        // items and two dataModule groups.
        SettingsBridgeFactory settingsBridge = new SettingsBridgeFactory(this.syncProvider, sharedHandle, 1);
        List settingsItems = DiHelpers.presizedList(5);
        List settingsGroups = DiHelpers.presizedList(2);
        settingsItems.add(dataModule.settingsPrimary);
        settingsItems.add(dataModule.settingsSecondary);
        settingsGroups.add(dataModule.settingsGroup);
        settingsGroups.add(dataModule.settingsExtraGroup);
        settingsItems.add(this.batchProvider);
        settingsItems.add(this.pollerProvider);
        settingsItems.add(settingsBridge);
        SetProvider settingsSet = new SetProvider(settingsItems, settingsGroups);
        this.settingsProvider = SingletonProvider.of(new SettingsFactory(settingsSet, 2));
        this.encoderProvider = SingletonProvider.of(new EncoderFactory(this.sessionProvider, appModule.hostSource, 1));
        // The decoder set holds only this mapper over encoderProvider, plus
        // dataModule.decoderGroup.
        MapperFactory encoderMapper = new MapperFactory(this.encoderProvider, sharedHandle, 1);
        List decoderItems = DiHelpers.presizedList(1);
        List decoderGroups = DiHelpers.presizedList(1);
        decoderGroups.add(dataModule.decoderGroup);
        decoderItems.add(encoderMapper);
        SetProvider decoderSet = new SetProvider(decoderItems, decoderGroups);
        this.decoderProvider = SingletonProvider.of(new DecoderFactory(decoderSet, 2));
        // EncoderFactory again, here given the queue and configSource, and it becomes the single
        // item of the result set.
        this.validatorProvider = SingletonProvider.of(new EncoderFactory(this.queueProvider, appModule.configSource, 0));
        List resultItems = DiHelpers.presizedList(1);
        List resultGroups = DiHelpers.presizedList(1);
        resultGroups.add(dataModule.resultGroup);
        resultItems.add(this.validatorProvider);
        SetProvider resultSet = new SetProvider(resultItems, resultGroups);
        this.resultProvider = SingletonProvider.of(new ResultFactory(resultSet, 3));
        // Gets the same configModule and ticketProvider inputs as clockProvider, but through
        // SinkEventFactory.
        this.compressorProvider = SingletonProvider.of(new SinkEventFactory(this.configModule, this.ticketProvider, 1));
        EscrowBridgeFactory escrowBridge = new EscrowBridgeFactory(this.syncProvider, sharedHandle, 0);
        LoaderStateFactory loaderState = new LoaderStateFactory(scopeHolder, this.loaderProvider, 1);
        // A new SinkFactory built from scope, context and writer inputs, independent of
        // sinkProvider, and used only as an escrow item.
        SinkFactory escrowSink = new SinkFactory(scopeHolder, dataModule.contextSource, appModule.clientInfo,
                this.sessionProvider, dataModule.writerSettings);
        // Eight items: four from dataModule, then compressorProvider, escrowBridge, loaderState
        // and escrowSink; the three groups all come from dataModule.
        List escrowItems = DiHelpers.presizedList(8);
        List escrowGroups = DiHelpers.presizedList(3);
        escrowItems.add(dataModule.escrowFirst);
        escrowItems.add(dataModule.escrowSecond);
        escrowItems.add(dataModule.escrowThird);
        escrowGroups.add(dataModule.escrowGroup);
        escrowGroups.add(dataModule.escrowExtraGroup);
        escrowGroups.add(dataModule.escrowLastGroup);
        escrowItems.add(dataModule.escrowFourth);
        escrowItems.add(this.compressorProvider);
        escrowItems.add(escrowBridge);
        escrowItems.add(loaderState);
        escrowItems.add(escrowSink);
        SetProvider escrowSet = new SetProvider(escrowItems, escrowGroups);
        this.escrowProvider = SingletonProvider.of(new EscrowFactory(escrowSet, 2));
        // retryProvider takes readerProvider, and retryBridge wraps retryProvider for the
        // credential set.
        this.retryProvider = SingletonProvider.of(new RetryFactory(this.readerProvider, 0));
        RetryBridgeFactory retryBridge = new RetryBridgeFactory(this.configModule, this.retryProvider, 2);
        this.throttleProvider = SingletonProvider.of(new AccountFactory(this.queueProvider, appModule.configSource, 3));
        this.batcherProvider = SingletonProvider.of(new BatcherFactory(this.storeProvider, sharedHandle,
                this.cacheProvider, 1));
        LoaderStatusFactory loaderStatus = new LoaderStatusFactory(scopeHolder, this.loaderProvider, 1);
        // Three items (retryBridge, throttleProvider, loaderStatus) and two groups
        // (dataModule.batcherGroup, batcherProvider).
        List credentialItems = DiHelpers.presizedList(3);
        List credentialGroups = DiHelpers.presizedList(2);
        credentialGroups.add(dataModule.batcherGroup);
        credentialItems.add(retryBridge);
        credentialItems.add(this.throttleProvider);
        credentialGroups.add(this.batcherProvider);
        credentialItems.add(loaderStatus);
        SetProvider credentialSet = new SetProvider(credentialItems, credentialGroups);
        this.credentialProvider = SingletonProvider.of(new LedgerFactory(credentialSet, 1));
        // No single items: the signer set comes only from dataModule.signerGroup.
        List signerItems = DiHelpers.presizedList(0);
        List signerGroups = DiHelpers.presizedList(1);
        signerGroups.add(dataModule.signerGroup);
        SetProvider signerSet = new SetProvider(signerItems, signerGroups);
        this.signerProvider = SingletonProvider.of(new SignerFactory(signerSet));
        this.verifierProvider = SingletonProvider.of(new RouteFactory(this.eventProvider, sharedHandle,
                this.listenerProvider, 1));
        SinkStatusFactory sinkStatus = new SinkStatusFactory(scopeHolder, this.sinkProvider, 0);
        // The session-store set has verifierProvider as its item and sinkStatus as its group.
        List sessionItems = DiHelpers.presizedList(1);
        List sessionGroups = DiHelpers.presizedList(1);
        sessionItems.add(this.verifierProvider);
        sessionGroups.add(sinkStatus);
        SetProvider sessionSet = new SetProvider(sessionItems, sessionGroups);
        this.sessionStoreProvider = SingletonProvider.of(new ReaderFactory(sessionSet, 3));
        this.keyProvider = SingletonProvider.of(new KeyProviderFactory(this.queueProvider, appModule.configSource, 1));
        OfflineBridgeFactory offlineBridge = new OfflineBridgeFactory(this.syncProvider, sharedHandle, 0);
        SinkStateFactory sinkState = new SinkStateFactory(scopeHolder, this.sinkProvider, 0);
        // tokenStoreProvider is also read directly in createRuntime and bound to the secondary
        // executor there.
        this.tokenStoreProvider = SingletonProvider.of(new AccountFactory(appModule.background,
                dataModule.deviceSource, 8));
        TokenStoreEventFactory tokenStoreEvents = new TokenStoreEventFactory(scopeHolder, this.tokenStoreProvider, 2);
        List offlineItems = DiHelpers.presizedList(3);
        List offlineGroups = DiHelpers.presizedList(2);
        offlineGroups.add(dataModule.offlineGroup);
        offlineItems.add(this.keyProvider);
        offlineItems.add(offlineBridge);
        offlineGroups.add(sinkState);
        offlineItems.add(tokenStoreEvents);
        SetProvider offlineSetProvider = new SetProvider(offlineItems, offlineGroups);
        // offlineSet wraps the set in OfflineSetFactory and goes to UploadFactory alongside
        // uploadSet. uploadSet holds offlineProvider only and has no groups; offlineProvider is
        // not part of offlineSet itself.
        OfflineSetFactory offlineSet = new OfflineSetFactory(offlineSetProvider);
        this.offlineProvider = SingletonProvider.of(new BatcherFactory(this.eventProvider, sharedHandle,
                this.listenerProvider, 3));
        List uploadItems = DiHelpers.presizedList(1);
        List uploadGroups = DiHelpers.presizedList(0);
        uploadItems.add(this.offlineProvider);
        SetProvider uploadSet = new SetProvider(uploadItems, uploadGroups);
        this.uploadProvider = SingletonProvider.of(new UploadFactory(offlineSet, uploadSet, sharedHandle,
                appModule.timeSource, 0));
        // Built from timelineProvider, so getEmitter and this provider share that one upstream.
        this.sharedProvider = SingletonProvider.of(new HistoryFactory(this.timelineProvider, 3));
        CacheFactory sharedCache = new CacheFactory(this.sharedProvider, 2);
        RetryBridgeFactory tokenStoreBridge = new RetryBridgeFactory(scopeHolder, this.tokenStoreProvider, 4);
        List shareItems = DiHelpers.presizedList(1);
        List shareGroups = DiHelpers.presizedList(1);
        shareGroups.add(sharedCache);
        shareItems.add(tokenStoreBridge);
        SetProvider shareSet = new SetProvider(shareItems, shareGroups);
        // The share set joins tokenStoreBridge as an item and sharedCache as a group;
        // inboxProvider then combines this provider with credentialProvider.
        this.shareProvider = SingletonProvider.of(new ReaderFactory(shareSet, 4));
        this.inboxProvider = SingletonProvider.of(new BinderFactory(this.credentialProvider, this.shareProvider, 2));
        this.outboxProvider = SingletonProvider.of(new AccountFactory(this.readerProvider, this.sessionProvider, 5));
        // outboxClock is the only item of the credential-store set, which has no groups.
        ClockFactory outboxClock = new ClockFactory(scopeHolder, this.outboxProvider, 2);
        List credentialStoreItems = DiHelpers.presizedList(1);
        List credentialStoreGroups = DiHelpers.presizedList(0);
        credentialStoreItems.add(outboxClock);
        SetProvider credentialStoreSet = new SetProvider(credentialStoreItems, credentialStoreGroups);
        this.credentialStoreProvider = SingletonProvider.of(new HistoryFactory(credentialStoreSet, 2));
        this.exportProvider = SingletonProvider.of(new ExportFactory(this.storeProvider, sharedHandle,
                this.cacheProvider, 1));
        InitFactory sinkInit = new InitFactory(scopeHolder, this.sinkProvider, 2);
        // No single items; the mirror set is exactly three collection providers:
        // dataModule.mirrorGroup, exportProvider and sinkInit.
        List mirrorItems = DiHelpers.presizedList(0);
        List mirrorGroups = DiHelpers.presizedList(3);
        mirrorGroups.add(dataModule.mirrorGroup);
        mirrorGroups.add(this.exportProvider);
        mirrorGroups.add(sinkInit);
        SetProvider mirrorSet = new SetProvider(mirrorItems, mirrorGroups);
        this.mirrorProvider = SingletonProvider.of(new RouteFactory(dataModule.contextSource, mirrorSet,
                this.sessionProvider, 2));
        this.diskProvider = SingletonProvider.of(new DiskFactory(this.helper, dataModule.contextSource,
                appModule.clientInfo, this.sessionProvider, appModule.storage));
        // memoryProvider takes diskProvider, so disk is assigned first.
        this.memoryProvider = SingletonProvider.of(new MemoryFactory(this.registry, dataModule.contextSource,
                this.diskProvider, 0));
        // SinkStateFactory reused with configSource instead of a sink provider, as the one item of
        // the index set.
        SinkStateFactory configState = new SinkStateFactory(scopeHolder, appModule.configSource, 1);
        List indexItems = DiHelpers.presizedList(1);
        List indexGroups = DiHelpers.presizedList(1);
        indexGroups.add(dataModule.indexGroup);
        indexItems.add(configState);
        SetProvider indexSet = new SetProvider(indexItems, indexGroups);
        this.indexProvider = SingletonProvider.of(new SettingsFactory(indexSet, 3));
        // Takes seventeen inputs; settings, reader, credential, mirror, store, memory, disk, index
        // and result providers must all be assigned before this line.
        this.snapshotProvider = SingletonProvider.of(new SnapshotFactory(this.settingsProvider, this.readerProvider,
                dataModule.configListenerSource, this.credentialProvider, dataModule.lifecycleSource,
                appModule.configSource, this.mirrorProvider, this.storeProvider, this.memoryProvider,
                this.diskProvider, appModule.layoutSource, this.indexProvider, appModule.surfaceSource,
                appModule.hostSource, appModule.displaySource, appModule.localeSource, this.resultProvider));
        // Takes the same eleven inputs, in the same order, that createBundle passes to
        // ListenerBundle.
        this.reportProvider = SingletonProvider.of(new ReportFactory(this.settingsProvider, this.resultProvider,
                this.historyProvider, this.readerProvider, this.escrowProvider, this.uploadProvider,
                dataModule.lifecycleSource, this.signerProvider, this.credentialProvider,
                this.credentialStoreProvider, this.sessionStoreProvider));
    }

    /**
     * Gathers request inputs first, then scope-side listeners. spec and target are null-checked
     * before any provider is asked for its object, so a missing one stops the call before
     * timelineProvider or escrowProvider produce anything. target is read, cast and checked three
     * times: for RuntimeInputs, for the descriptor and for RuntimeGraph.
     */
    @Override
    public final RuntimeGraph createRuntime() {
        RequestSpec spec = (RequestSpec) contextHolder.spec;
        CommonModule.checkNotNull(spec);
        TargetSpec target = (TargetSpec) contextHolder.target;
        CommonModule.checkNotNull(target);
        TimelineListener timelineListener = (TimelineListener) timelineProvider.get();
        EscrowListener escrowListener = (EscrowListener) escrowProvider.get();
        Tracker tracker = dataModule.core.tracker;
        TargetSpec descriptorTarget = (TargetSpec) contextHolder.target;
        CommonModule.checkNotNull(descriptorTarget);
        String slotName = (String) contextHolder.slotName;
        DataStore dataStore = (DataStore) dataModule.dataStoreSource.get();
        // The descriptor joins the checked target with slotName, the current dataStore, freshly
        // built options and the label from dataModule.
        RequestOptions options = contextHolder.buildOptions();
        String label = (String) dataModule.labelSource.get();
        RequestDescriptor descriptor = new RequestDescriptor(descriptorTarget, slotName, dataStore, options, label);
        WorkQueue queue = (WorkQueue) queueProvider.get();
        // The timeline bindings are every listener in dataModule.core.timelineListeners plus one
        // ExecutorBinding that pairs the monitor with SharedExecutors.DEFAULT.
        FrozenSetBuilder timelineBuilder = new FrozenSetBuilder(2);
        timelineBuilder.addAll(dataModule.core.timelineListeners);
        RequestMonitor monitor = (RequestMonitor) dataModule.monitorSource.get();
        TaskExecutor defaultExecutor = SharedExecutors.DEFAULT;
        CommonModule.checkNotNull(defaultExecutor);
        timelineBuilder.add(new ExecutorBinding(monitor, defaultExecutor));
        FrozenSet timelineSet = timelineBuilder.build();
        TimelineListeners timelineBindings = new TimelineListeners(timelineSet);
        RuntimeInputs inputs = new RuntimeInputs(spec, target, timelineListener, escrowListener, tracker, descriptor,
                queue, timelineBindings);
        Context context = (Context) dataModule.contextSource.get();
        // Read through the EventModule type; callbackHost and eventHost come straight from
        // scopeHolder.
        EventModule eventModule = this.scopeHolder;
        CallbackHost callbackHost = eventModule.callbackHost;
        EventHost eventHost = eventModule.eventHost;
        // The event set holds the listeners scopeHolder returns for the sink object, plus the
        // writer and token-store listeners, both bound to SharedExecutors.SECONDARY.
        FrozenSetBuilder eventBuilder = new FrozenSetBuilder(3);
        Set sinkListeners = this.scopeHolder.listenersFor((SinkListener) sinkProvider.get());
        CommonModule.checkNotNull(sinkListeners);
        eventBuilder.addAll(sinkListeners);
        WriterListener writerListener = (WriterListener) writerProvider.get();
        TaskExecutor secondaryExecutor = SharedExecutors.SECONDARY;
        eventBuilder.add(new ExecutorBinding(writerListener, secondaryExecutor));
        TokenStoreListener tokenStoreListener = (TokenStoreListener) tokenStoreProvider.get();
        eventBuilder.add(new ExecutorBinding(tokenStoreListener, secondaryExecutor));
        FrozenSet eventSet = eventBuilder.build();
        EventListeners eventListeners = new EventListeners(eventSet);
        UploadListener uploadListener = (UploadListener) uploadProvider.get();
        ConfigListener configListener = (ConfigListener) dataModule.configListenerSource.get();
        RetryListener retryListener = (RetryListener) retryProvider.get();
        TargetSpec runtimeTarget = (TargetSpec) contextHolder.target;
        CommonModule.checkNotNull(runtimeTarget);
        TaskScheduler scheduler = (TaskScheduler) appModule.schedulerSource.get();
        GlobalState globalState = (GlobalState) dataModule.globalStateSource.get();
        return new RuntimeGraph(inputs, context, callbackHost, eventHost, eventListeners, uploadListener,
                configListener, retryListener, runtimeTarget, scheduler, globalState);
    }

    /**
     * Fetches the same eleven objects as reportProvider's inputs, in the same order, and casts
     * each one; a provider yielding another type fails with ClassCastException here.
     */
    public final ListenerBundle createBundle() {
        return new ListenerBundle((SettingsListener) settingsProvider.get(),
                (ResultListener) resultProvider.get(),
                (HistoryListener) historyProvider.get(),
                (ReaderListener) readerProvider.get(),
                (EscrowListener) escrowProvider.get(),
                (UploadListener) uploadProvider.get(),
                (LifecycleListener) dataModule.lifecycleSource.get(),
                (SignerListener) signerProvider.get(),
                (CredentialListener) credentialProvider.get(),
                (CredentialStoreListener) credentialStoreProvider.get(),
                (SessionStoreListener) sessionStoreProvider.get());
    }

    /**
     * Returns settingsProvider's object, not storeProvider's; no getter here exposes
     * storeProvider.
     */
    @Override
    public final SettingsListener getStore() {
        return (SettingsListener) this.settingsProvider.get();
    }

    @Override
    public final HistoryListener getHistory() {
        return (HistoryListener) this.historyProvider.get();
    }

    @Override
    public final CredentialStoreListener getCredentials() {
        return (CredentialStoreListener) this.credentialStoreProvider.get();
    }

    /**
     * Returns inboxProvider's object, the combination of credentialProvider and shareProvider.
     */
    @Override
    public final InboxListener getSession() {
        return (InboxListener) this.inboxProvider.get();
    }

    /**
     * Asking for the snapshot pulls on seventeen upstream inputs through snapshotProvider.
     */
    @Override
    public final Snapshot getSnapshot() {
        return (Snapshot) this.snapshotProvider.get();
    }

    /**
     * Returns credentialProvider's object, the same one createBundle and snapshotProvider receive.
     */
    public final CredentialListener getDeviceInfo() {
        return (CredentialListener) this.credentialProvider.get();
    }

    /**
     * Returns timelineProvider's object, the same provider createRuntime reads for its timeline
     * listener.
     */
    public final TimelineListener getEmitter() {
        return (TimelineListener) this.timelineProvider.get();
    }

    /**
     * Returns readerProvider's object.
     */
    public final ReaderListener getCounter() {
        return (ReaderListener) this.readerProvider.get();
    }

    /**
     * Returns reportProvider's object, not timelineProvider's.
     */
    public final Report getTimeline() {
        return (Report) this.reportProvider.get();
    }
}
