/*
 * Wires one ad session's object graph. The constructor builds dozens of factories, wraps most of
 * them in Providers.memoize and stores them in final fields, and later factories take earlier
 * fields as inputs. Several bindings are built as plain locals and not memoized; they exist only
 * inside the lists they are added to. Groups of bindings are gathered into pairs of lists, and
 * each pair becomes a ProviderSet handed to a set factory. createComponent, the two listener-set
 * builders and the accessors then call get() on these providers, together with the scope, the
 * environment and the two modules passed in.
 */
package app.ads;

import android.content.Context;

import java.util.List;
import java.util.Set;

public final class AdSessionComponent extends AdComponent {
    public final SignalComponent appModule;
    public final ServiceContainer rootModule;
    /**
     * Created once per component and shared by networkProvider, viewProvider and uploadBinding.
     */
    public final coroutines.PendingCalls pendingCalls;
    /**
     * A Preconditions instance of its own, passed only to shareProvider.
     */
    public final Preconditions utils;
    public final AdEnvironment environment;
    public final AdScope scope;
    public final TimeSource clock;
    /**
     * Wraps the environment passed in; the same holder is handed to most environment-aware
     * factories below.
     */
    public final EnvironmentContext contextHolder;
    /**
     * Each Lazy field is assigned exactly once in the constructor from Providers.memoize, and
     * later bindings read earlier fields.
     */
    public final Lazy appContextProvider;
    public final Lazy networkProvider;
    public final Lazy storageProvider;
    public final Lazy settingsProvider;
    public final Lazy pathProvider;
    public final Lazy gatewayProvider;
    public final Lazy urlProvider;
    public final Lazy clientProvider;
    public final Lazy callProvider;
    public final Lazy chainProvider;
    public final Lazy listProvider;
    public final Lazy filtersProvider;
    public final Lazy bridgeProvider;
    public final Lazy requestProvider;
    public final Lazy responseProvider;
    public final Lazy handlerProvider;
    public final Lazy chainHandlerProvider;
    public final Lazy queueProvider;
    public final Lazy dispatchProvider;
    public final Lazy dispatchersProvider;
    public final Lazy renderProvider;
    public final Lazy loaderProvider;
    public final Lazy adsProvider;
    public final Lazy adRequestProvider;
    public final Lazy signalProvider;
    public final Lazy pingProvider;
    public final Lazy lookupProvider;
    public final Lazy sessionsProvider;
    public final Lazy componentProvider;
    public final Lazy contextProvider;
    public final Lazy metadataProvider;
    public final Lazy configSourceProvider;
    public final Lazy rendererProvider;
    public final Lazy viewProvider;
    public final Lazy eventProvider;
    public final Lazy uploaderProvider;
    public final Lazy keysProvider;
    public final Lazy storageKeyProvider;
    public final Lazy reporterProvider;
    public final Lazy emptyProvider;
    public final Lazy timerProvider;
    public final Lazy lifecycleProvider;
    public final Lazy mediaProvider;
    public final Lazy bundleProvider;
    public final Lazy bannerProvider;
    public final Lazy callbackProvider;
    public final Lazy interceptorProvider;
    public final Lazy pollProvider;
    public final Lazy statusProvider;
    public final Lazy handlerFactoryProvider;
    public final Lazy nativeProvider;
    public final Lazy shareProvider;
    public final Lazy layoutProvider;
    public final Lazy fileProvider;
    public final Lazy appSettingsProvider;

    /**
     * The order of statements follows dependency order. Reading a blank final field before its
     * assignment does not compile, so moving a statement above the one that assigns a provider it
     * reads breaks the build.
     */
    public AdSessionComponent(SignalComponent appModule, ServiceContainer rootModule, AdEnvironment environment, AdScope scope) {
        this.appModule = appModule;
        this.rootModule = rootModule;
        this.pendingCalls = new coroutines.PendingCalls();
        // This local Preconditions is a separate instance from utils and is used only by
        // listenerBinding.
        Preconditions preconditions;
        preconditions = new Preconditions();
        this.environment = environment;
        this.scope = scope;
        this.clock = new TimeSource();
        this.utils = new Preconditions();
        this.contextHolder = new EnvironmentContext(environment);
        // Combines the root session provider, the holder and the app module's context factory;
        // networkProvider and viewProvider both take this binding.
        this.appContextProvider = Providers.memoize(new ContextBindingFactory(rootModule.sessionProvider, contextHolder, appModule.contextFactory, 3));
        this.networkProvider = Providers.memoize(new NetworkListenerFactory(pendingCalls, appContextProvider, 1));
        this.storageProvider = Providers.memoize(new StorageFactory(appModule.storageSource, 1));
        this.settingsProvider = Providers.memoize(new SettingsFactory(contextHolder, 0));
        // Reads settingsProvider, so that provider must be assigned first; gatewayProvider and
        // urlProvider in turn read this one.
        this.pathProvider = Providers.memoize(new ContextBindingFactory(appModule.handlerModule, settingsProvider, defaults.PathDefaults.DEFAULT, 0));
        this.gatewayProvider = Providers.memoize(new GatewayFactory(appModule.taskRunner, pathProvider, 1));
        this.urlProvider = Providers.memoize(new UrlFactory(pathProvider, storageProvider, UrlDefaults.DEFAULT, 0));
        // Gathers the storage, gateway and url providers plus the app module's executor and
        // connectivity. callProvider, renderProvider, storageKeyProvider, handlerFactoryProvider
        // and appSettingsProvider all reuse it.
        this.clientProvider = Providers.memoize(new ClientFactory(storageProvider, gatewayProvider, appModule.executorProvider, urlProvider, appModule.connectivityProvider, 0));
        this.callProvider = Providers.memoize(new CallFactory(clientProvider, settingsProvider));
        // one scope binding is shared by the listener wrapper, the request factory and the loader factory
        ScopeBinding scopeBinding;
        scopeBinding = new ScopeBinding(this.scope);
        ScopeListenerFactory scopeListenerFactory = new ScopeListenerFactory(scopeBinding);
        // Pairs the scope listener with the local preconditions; it goes into the chain's first
        // list and is not memoized itself.
        ListenerBindingFactory listenerBinding = new ListenerBindingFactory(preconditions, scopeListenerFactory, 3);

        int count;
        List list;
        List list2;

        count = ProviderSet.INITIAL_CAPACITY;
        // Throughout the constructor, each newList argument equals the number of add calls that
        // later target that list: here two for list and three for list2.
        list = ListUtils.newList(2);
        list2 = ListUtils.newList(3);
        list2.add(rootModule.chainListenerProvider);
        list2.add(rootModule.chainObserverProvider);
        list.add(networkProvider);
        list2.add(callProvider);
        list.add(listenerBinding);

        ProviderSet chain;
        // The first list holds networkProvider then listenerBinding. The second holds the root
        // chain listener, the root chain observer and then callProvider, each list in the order of
        // its own add calls.
        chain = new ProviderSet(list, list2);
        // chainProvider is read again by interceptorProvider, returned by getConfig and fetched in
        // createComponent.
        this.chainProvider = Providers.memoize(new ChainFactory(chain, 1));
        // listProvider is the first input of the filters, queue, dispatch, sessions, configSource,
        // keys and media factories, and createComponent reads its state.
        this.listProvider = Providers.memoize(ListUtils.LIST_PROVIDER);
        this.filtersProvider = Providers.memoize(new FilterFactory(listProvider, appModule.executorProvider, 0));

        // Two separate wrappers of the same environment: environmentBridge goes to the request,
        // response and handler factories, and environmentAdapter goes only to bridgeProvider.
        EnvironmentBridge environmentBridge = new EnvironmentBridge(environment);
        EnvironmentAdapter environmentAdapter = new EnvironmentAdapter(environment);
        this.bridgeProvider = Providers.memoize(new BridgeFactory(appModule.queryProvider, appModule.resourcesProvider, contextHolder, environmentAdapter, rootModule.userAgentProvider, 3));
        TaskRunner taskRunner;
        // Built with the scope and 0 and passed only to requestProvider.
        ScopeHandle scopeHandle = new ScopeHandle(this.scope, 0);
        taskRunner = appModule.taskRunner;
        // Takes fourteen inputs, including the shared scopeBinding, scopeHandle and
        // bridgeProvider, so all three must exist first. Five unmemoized wrappers below (the
        // gateway, dispatch, request, event and media bindings) each pair requestProvider with
        // DefaultHandlers.MAIN.
        this.requestProvider = Providers.memoize(new RequestFactory(
                taskRunner,
                appModule.executorProvider,
                appModule.keyProvider,
                environmentBridge,
                contextHolder,
                rootModule.bannerProvider,
                bridgeProvider,
                scopeHandle,
                scopeBinding,
                appModule.optionsProvider,
                rootModule.nativeAdProvider,
                appModule.timeoutHolder,
                rootModule.userAgentProvider,
                rootModule.uaProvider));

        // Not memoized and not stored in a field; its only use is as an entry in the ping list.
        GatewayFactory requestGatewayBinding = new GatewayFactory(requestProvider, DefaultHandlers.MAIN, 2);
        this.responseProvider = Providers.memoize(new ResponseFactory(appModule.taskRunner, appModule.jsonProvider, appModule.sdkInfoProvider, environmentBridge, contextHolder, appModule.queryProvider, 0));
        this.handlerProvider = Providers.memoize(new HandlerFactory(appModule.taskRunner, appModule.jsonProvider, environmentBridge, contextHolder, appModule.queryProvider, appModule.locationProvider, rootModule.clockProvider));
        // Combines responseProvider and handlerProvider around DefaultHandlers.MAIN.
        // lookupProvider, timerProvider and bannerProvider reuse the same three inputs with other
        // factory classes or trailing numbers.
        this.chainHandlerProvider = Providers.memoize(new ContextBindingFactory(responseProvider, DefaultHandlers.MAIN, handlerProvider, 2));
        this.queueProvider = Providers.memoize(new QueueFactory(listProvider, appModule.executorProvider, 2));

        this.dispatchProvider = Providers.memoize(new DispatchFactory(listProvider, appModule.executorProvider, 1));
        List list3;
        List list4;

        // A one-entry pair: dispatchProvider in the first list and the root dispatcher listener in
        // the second.
        list3 = ListUtils.newList(1);
        list4 = ListUtils.newList(1);
        list4.add(rootModule.dispatcherListenerProvider);
        list3.add(dispatchProvider);
        ProviderSet chain1;
        chain1 = new ProviderSet(list3, list4);

        this.dispatchersProvider = Providers.memoize(new DispatcherSetFactory(chain1, contextHolder, 0));
        DispatcherBinding dispatcherBinding;
        // Wraps the memoized dispatcher set with DefaultHandlers.MAIN; the wrapper, not
        // dispatchersProvider itself, goes into the ads list.
        dispatcherBinding = new DispatcherBinding(dispatchersProvider, DefaultHandlers.MAIN, 2);
        DispatchFactory dispatchBinding;
        dispatchBinding = new DispatchFactory(requestProvider, DefaultHandlers.MAIN, 0);
        this.renderProvider = Providers.memoize(new RenderFactory(clientProvider, DefaultHandlers.MAIN, settingsProvider, 0));
        // The loader is wrapped three times with the scope and 1, as loaderBinding,
        // loaderEventBinding and loaderReportBinding, which land in the ads, event and reporter
        // lists.
        this.loaderProvider = Providers.memoize(new LoaderFactory(
                appModule.taskRunner,
                scopeBinding,
                contextHolder,
                appModule.handlerModule,
                FlowUtils.WC_FACTORY));

        LoaderBinding loaderBinding;
        loaderBinding = new LoaderBinding(scope, loaderProvider, 1);
        List list5;
        List list6;

        // The first list gets seven entries: the root ads listener and observer,
        // chainHandlerProvider, queueProvider, dispatcherBinding, dispatchBinding and
        // loaderBinding. The second gets three: the two root async providers and renderProvider.
        list5 = ListUtils.newList(7);
        list6 = ListUtils.newList(3);
        list5.add(rootModule.adsListenerProvider);
        list5.add(rootModule.adsObserverProvider);
        list6.add(rootModule.adsAsyncListenerProvider);
        list6.add(rootModule.adsAsyncObserverProvider);
        list5.add(chainHandlerProvider);
        list5.add(queueProvider);
        list5.add(dispatcherBinding);
        list5.add(dispatchBinding);
        list6.add(renderProvider);
        list5.add(loaderBinding);
        ProviderSet chain3;
        chain3 = new ProviderSet(list5, list6);
        // adsProvider must be assigned before adRequestProvider, which takes it as its first
        // input.
        this.adsProvider = Providers.memoize(new AdsFactory(chain3, 1));

        EnvironmentSource environmentSource;
        environmentSource = new EnvironmentSource(environment);
        // Read by adRequestBinding, LifecycleBinding, adRequestMediaBinding and
        // adRequestListenerBinding below. In createComponent it supplies the value the scope uses
        // to pick its listener set.
        this.adRequestProvider = Providers.memoize(new AdRequestFactory(adsProvider, contextHolder, appModule.keyProvider, environmentSource));

        AdRequestBinding adRequestBinding;
        adRequestBinding = new AdRequestBinding(scope, adRequestProvider, 2);
        // The signal factory gets its own SignalTaskFactory and ScopeSignal, built inline.
        // signalProvider is also read directly in createComponent, where its listener is paired
        // with Dispatchers.IO.
        this.signalProvider = Providers.memoize(new SignalFactory(new SignalTaskFactory(appModule.taskRunner, rootModule.clockModule),
                appModule.taskRunner,
                appModule.cacheProvider,
                new ScopeSignal(scope),
                FlowUtils.WC_FACTORY,
                0));
        SignalBinding signalBinding;
        signalBinding = new SignalBinding(scope, signalProvider, 0);

        List list9;
        List list10;

        // The ping pair has five first-list entries (two root providers, filtersProvider,
        // requestGatewayBinding and signalBinding) and three second-list entries (two root async
        // providers and adRequestBinding).
        list9 = ListUtils.newList(5);
        list10 = ListUtils.newList(3);
        list9.add(this.rootModule.pingListenerProvider);
        list10.add(this.rootModule.pingAsyncListenerProvider);
        list10.add(this.rootModule.pingAsyncObserverProvider);
        list9.add(this.rootModule.pingObserverProvider);
        list9.add(filtersProvider);
        list9.add(requestGatewayBinding);
        list10.add(adRequestBinding);
        list9.add(signalBinding);
        ProviderSet chain4;
        chain4 = new ProviderSet(list9, list10);
        // uploaderProvider reads pingProvider, so the reporter set built later depends on it
        // through uploadBinding; appSettingsProvider and both listener-set builders also take it.
        this.pingProvider = Providers.memoize(new PingFactory(chain4, 2));
        this.lookupProvider = Providers.memoize(new RenderFactory(responseProvider, DefaultHandlers.MAIN, handlerProvider, 2));
        this.sessionsProvider = Providers.memoize(new SessionsFactory(listProvider, appModule.executorProvider, 0));
        RequestBinding requestBinding;
        requestBinding = new RequestBinding(requestProvider, DefaultHandlers.MAIN, 1);
        List list11;
        List list12;

        list11 = ListUtils.newList(5);
        list12 = ListUtils.newList(2);
        list11.add(this.rootModule.componentListenerProvider);
        list11.add(this.rootModule.componentObserverProvider);
        list12.add(this.rootModule.componentAsyncListenerProvider);
        list12.add(this.rootModule.componentAsyncObserverProvider);
        list11.add(lookupProvider);
        list11.add(sessionsProvider);
        list11.add(requestBinding);
        ProviderSet chain5;
        chain5 = new ProviderSet(list11, list12);
        // componentProvider backs getStore and is the first input of appSettingsProvider.
        this.componentProvider = Providers.memoize(new ComponentFactory(chain5, 2));

        this.contextProvider = Providers.memoize(new ContextProviderFactory(contextHolder, appModule.resourcesProvider, 1));

        QueueFactory contextBinding;
        // A QueueFactory over contextProvider and DefaultHandlers.MAIN, used only as the single
        // first-list entry of the metadata pair.
        contextBinding = new QueueFactory(contextProvider, DefaultHandlers.MAIN, 1);
        List list13;
        List list14;

        list13 = ListUtils.newList(1);
        list14 = ListUtils.newList(1);
        list14.add(rootModule.metadataAsyncListenerProvider);
        list13.add(contextBinding);
        ProviderSet chain6;
        chain6 = new ProviderSet(list13, list14);
        this.metadataProvider = Providers.memoize(new MetadataFactory(chain6, 2));
        // ContextProviderFactory is used again here, with listProvider, the executor and 0,
        // whereas contextProvider passed the holder, resources and 1.
        this.configSourceProvider = Providers.memoize(new ContextProviderFactory(listProvider, appModule.executorProvider, 0));
        List list15;
        List list16;

        list15 = ListUtils.newList(1);
        list16 = ListUtils.newList(1);
        list16.add(rootModule.rendererAsyncListenerProvider);
        list15.add(configSourceProvider);
        ProviderSet chain7;
        chain7 = new ProviderSet(list15, list16);
        this.rendererProvider = Providers.memoize(new RendererFactory(chain7, 3));

        // Reuses the AdRequestBinding class with pendingCalls and appContextProvider instead of
        // the scope; the result sits in the event list.
        this.viewProvider = Providers.memoize(new AdRequestBinding(pendingCalls, appContextProvider, 1));

        RequestEventBinding requestEventBinding;
        requestEventBinding = new RequestEventBinding(requestProvider, DefaultHandlers.MAIN, 0);
        LoaderEventBinding loaderEventBinding;
        loaderEventBinding = new LoaderEventBinding(scope, loaderProvider, 1);
        AdRequestFactory sessionRequestFactory;
        // Built from the scope, the session provider, the handler module, the holder and the clock
        // module. Unlike adRequestProvider it is not memoized, and it is the last entry of the
        // event list.
        sessionRequestFactory = new AdRequestFactory(scope,
                rootModule.sessionProvider,
                appModule.handlerModule,
                contextHolder,
                rootModule.clockModule);

        List list17;
        List list18;

        // Eight first-list and three second-list entries. The resulting eventProvider is read by
        // createComponent and createListenerSet.
        list17 = ListUtils.newList(8);
        list18 = ListUtils.newList(3);
        list17.add(this.rootModule.eventListenerProvider);
        list17.add(this.rootModule.eventObserverProvider);
        list17.add(this.rootModule.eventHandlerProvider);
        list18.add(this.rootModule.eventAsyncListenerProvider);
        list18.add(this.rootModule.eventAsyncObserverProvider);
        list18.add(this.rootModule.eventAsyncHandlerProvider);
        list17.add(this.rootModule.eventCallbackProvider);
        list17.add(viewProvider);
        list17.add(requestEventBinding);
        list17.add(loaderEventBinding);
        list17.add(sessionRequestFactory);

        ProviderSet chain8;
        chain8 = new ProviderSet(list17, list18);
        this.eventProvider = Providers.memoize(new EventFactory(chain8, 2));
        // Reads pingProvider, which must already be assigned. uploadBinding pairs it with
        // pendingCalls, and createComponent reads it directly.
        this.uploaderProvider = Providers.memoize(new UploaderFactory(pingProvider, 0));
        UploadBinding uploadBinding;
        uploadBinding = new UploadBinding(pendingCalls, uploaderProvider, 2);
        this.keysProvider = Providers.memoize(new GatewayFactory(listProvider, appModule.executorProvider, 3));
        this.storageKeyProvider = Providers.memoize(new StorageKeyFactory(clientProvider, DefaultHandlers.MAIN, settingsProvider, 1));
        LoaderReportBinding loaderReportBinding;
        loaderReportBinding = new LoaderReportBinding(scope, loaderProvider, 1);
        List list19;
        List list20;

        // The reporter pair has uploadBinding, keysProvider and loaderReportBinding first, and the
        // root reporter async provider and storageKeyProvider second.
        list19 = ListUtils.newList(3);
        list20 = ListUtils.newList(2);
        list20.add(rootModule.reporterAsyncListenerProvider);
        list19.add(uploadBinding);
        list19.add(keysProvider);
        list20.add(storageKeyProvider);
        list19.add(loaderReportBinding);
        ProviderSet chain9;
        chain9 = new ProviderSet(list19, list20);
        this.reporterProvider = Providers.memoize(new ReporterFactory(chain9, 1));

        List list21;
        List list22;

        // The first list gets no adds, matching its argument 0, so the empty set's only entry is
        // the root async listener in the second list.
        list21 = ListUtils.newList(0);
        list22 = ListUtils.newList(1);
        list22.add(rootModule.emptyAsyncListenerProvider);
        ProviderSet chain10;
        chain10 = new ProviderSet(list21, list22);
        this.emptyProvider = Providers.memoize(new EmptyFactory(chain10));
        this.timerProvider = Providers.memoize(new UrlFactory(responseProvider, DefaultHandlers.MAIN, handlerProvider, 1));

        List list24;
        List list25;

        list24 = ListUtils.newList(1);
        list25 = ListUtils.newList(1);
        list24.add(timerProvider);
        // LifecycleBinding is created inline with the scope and adRequestProvider, so it exists
        // only inside this list.
        list25.add(new LifecycleBinding(scope, adRequestProvider, 0));
        ProviderSet chain11;
        chain11 = new ProviderSet(list24, list25);
        // PingFactory builds three sets from different pairs: pingProvider with 2, this one with 3
        // and pollProvider with 4.
        this.lifecycleProvider = Providers.memoize(new PingFactory(chain11, 3));
        this.mediaProvider = Providers.memoize(new MediaFactory(listProvider, appModule.executorProvider, 1));


        RequestMediaBinding requestMediaBinding;
        requestMediaBinding = new RequestMediaBinding(requestProvider, DefaultHandlers.MAIN, 0);
        ScopeMediaBinding adRequestMediaBinding;
        adRequestMediaBinding = new ScopeMediaBinding(scope, adRequestProvider, 0);
        // Wrapped twice with the scope: as bundleBinding for the native set and as
        // bundleUploadBinding for the poll set. createComponent also reads it directly for a
        // listener paired with Dispatchers.IO.
        this.bundleProvider = Providers.memoize(new GatewayFactory(appModule.taskRunner, rootModule.userAgentProvider, 8));
        BundleBinding bundleBinding;
        bundleBinding = new BundleBinding(scope, bundleProvider, 2);
        List list26;
        List list27;

        list26 = ListUtils.newList(3);
        list27 = ListUtils.newList(2);
        list27.add(this.rootModule.mediaAsyncListenerProvider);
        list26.add(this.mediaProvider);
        list26.add(requestMediaBinding);
        list27.add(adRequestMediaBinding);
        list26.add(bundleBinding);
        ProviderSet chain12;
        chain12 = new ProviderSet(list26, list27);

        NativeSetFactory nativeSet;
        // nativeSet is neither memoized nor stored; callbackProvider is its only consumer.
        nativeSet = new NativeSetFactory(chain12);


        this.bannerProvider = Providers.memoize(new StorageKeyFactory(responseProvider, DefaultHandlers.MAIN, handlerProvider, 3));
        List list28;
        List list29;

        list28 = ListUtils.newList(1);
        // The second list of this pair stays empty, so bannerProvider is its only entry.
        list29 = ListUtils.newList(0);
        list28.add(bannerProvider);

        ProviderSet chain13;
        chain13 = new ProviderSet(list28, list29);
        // Takes the native set, the banner pair, DefaultHandlers.MAIN and the app key provider. It
        // is read in createComponent and in both listener-set builders.
        this.callbackProvider = Providers.memoize(new CallbackFactory(nativeSet, chain13, DefaultHandlers.MAIN, appModule.keyProvider, 0));
        // Reads chainProvider. Through interceptorBinding and the poll set, it ends up inside
        // statusProvider.
        this.interceptorProvider = Providers.memoize(new AdsFactory(chainProvider, 3));
        SettingsFactory interceptorBinding;
        interceptorBinding = new SettingsFactory(interceptorProvider, 2);
        UploadBinding bundleUploadBinding;
        bundleUploadBinding = new UploadBinding(scope, bundleProvider, 4);
        List list30;
        List list31;

        list30 = ListUtils.newList(1);
        list31 = ListUtils.newList(1);
        list31.add(interceptorBinding);
        list30.add(bundleUploadBinding);
        ProviderSet chain14;
        chain14 = new ProviderSet(list30, list31);
        this.pollProvider = Providers.memoize(new PingFactory(chain14, 4));
        // Depends on reporterProvider and pollProvider, so both must be assigned above;
        // getCallbacks returns it.
        this.statusProvider = Providers.memoize(new DispatchFactory(reporterProvider, pollProvider, 2));

        this.handlerFactoryProvider = Providers.memoize(new HandlerProviderFactory(clientProvider, DefaultHandlers.MAIN, settingsProvider, 1));

        ListenerBindingFactory adRequestListenerBinding = new ListenerBindingFactory(scope, adRequestProvider, 2);
        List list32;
        List list33;

        // The native pair has an empty first list. Its second list holds the root native async
        // listener, handlerFactoryProvider and adRequestListenerBinding.
        list32 = ListUtils.newList(0);
        list33 = ListUtils.newList(3);
        list33.add(this.rootModule.nativeAsyncListenerProvider);
        list33.add(handlerFactoryProvider);
        list33.add(adRequestListenerBinding);
        ProviderSet chain15;
        chain15 = new ProviderSet(list32, list33);
        // UrlFactory takes four inputs here (the session provider, the native pair, the holder and
        // 2), while urlProvider passed path, storage, a default and 0; the field is one of
        // appSettingsProvider's inputs.
        this.nativeProvider = Providers.memoize(new UrlFactory(rootModule.sessionProvider, chain15, contextHolder, 2));

        this.shareProvider = Providers.memoize(new ShareFactory(utils, rootModule.sessionProvider, appModule.handlerModule, contextHolder, appModule.loggerFactory));
        // Reads shareProvider, so shareProvider is built first; both also feed
        // appSettingsProvider.
        this.layoutProvider = Providers.memoize(new LayoutFactory(clock, rootModule.sessionProvider, shareProvider, 0));

        ScopeMediaBinding executorMediaBinding;
        // Wraps the app module's executor provider with the scope, as the only first-list entry of
        // the file set.
        executorMediaBinding = new ScopeMediaBinding(scope, appModule.executorProvider, 1);
        List list35;
        List list36;

        list35 = ListUtils.newList(1);
        list36 = ListUtils.newList(1);
        list36.add(this.rootModule.fileAsyncListenerProvider);
        list35.add(executorMediaBinding);
        ProviderSet chain16;
        chain16 = new ProviderSet(list35, list36);
        this.fileProvider = Providers.memoize(new ComponentFactory(chain16, 3));
        // Its seventeen inputs come from both modules and from providers assigned throughout the
        // constructor, so any provider added to this list has to be assigned before this
        // statement. getSettings is its only reader.
        this.appSettingsProvider = Providers.memoize(new AppSettingsFactory(
                componentProvider,
                pingProvider,
                this.rootModule.settingsSourceProvider,
                reporterProvider,
                this.rootModule.globalListenersProvider,
                this.appModule.executorProvider,
                nativeProvider,
                clientProvider,
                layoutProvider,
                shareProvider,
                this.appModule.optionsProvider,
                fileProvider,
                this.appModule.queryProvider,
                this.appModule.resourcesProvider,
                this.appModule.sdkInfoProvider,
                this.appModule.locationProvider,
                rendererProvider));
    }

    /**
     * Builds AdComponentParts from an AdRequestContext and a listener group. The context holds the
     * environment's request and params plus chain, event and list state; the listener group is
     * built from the scope. Each provider is queried again on every call.
     */
    @Override
    public final AdComponentParts createComponent() {
        AdRequestContext requestContext;
        // request and params are cast before the null check, so a value of another type fails with
        // ClassCastException, while null passes the cast and reaches checkNotNull.
        AdRequestInfo adRequestInfo = (AdRequestInfo) this.environment.request;
        Preconditions.checkNotNull(adRequestInfo);
        AdParams params = (AdParams) this.environment.params;
        Preconditions.checkNotNull(params);
        ChainListeners chainListeners = (ChainListeners) chainProvider.get();
        EventListeners eventListeners = (EventListeners) eventProvider.get();
        EventLogger eventLogger = rootModule.adConfigModule.eventLogger;
        // params is read from the same field a second time and checked again for the metadata.
        AdParams metadataParams = (AdParams) this.environment.params;
        Preconditions.checkNotNull(metadataParams);
        String environmentName = (String) this.environment.name;
        RequestInfo requestInfo = (RequestInfo) rootModule.requestInfoProvider.get();
        EnvironmentInfo environmentInfo = this.environment.createInfo();
        String moduleName = (String) rootModule.moduleNameProvider.get();
        // The metadata takes the params, the environment name, the root request info, the
        // environment info and the module name, in that constructor order.
        RequestMetadata metadata = new RequestMetadata(metadataParams, environmentName, requestInfo, environmentInfo, moduleName);
        ListState listState = (ListState) listProvider.get();

        int capacity = ListenerSet.DEFAULT_CAPACITY;
        ListenerSetBuilder setBuilder;
        // The registry's set is the config module's base listeners followed by the monitor, which
        // is paired with Dispatchers.DEFAULT.
        setBuilder = new ListenerSetBuilder(2);
        setBuilder.addAll(rootModule.adConfigModule.baseListeners);
        Monitor monitor = (Monitor) rootModule.monitorProvider.get();
        Dispatcher dispatcher = Dispatchers.DEFAULT;
        Preconditions.checkNotNull(dispatcher);
        setBuilder.add(new ListenerEntry(monitor, dispatcher));
        ListenerRegistry registry = new ListenerRegistry(setBuilder.build());

        requestContext = new AdRequestContext(adRequestInfo, params, chainListeners, eventListeners, eventLogger, metadata, listState, registry);
        Context context = (Context) rootModule.sessionProvider.get();
        AdConfig adConfig = this.scope.adConfig;
        ListenerSetBuilder listenerBuilder;
        listenerBuilder = new ListenerSetBuilder(3);

        // The scope picks a listener set using the object from adRequestProvider. The signal and
        // bundle listeners are then appended, both paired with Dispatchers.IO.
        SignalSource signal = (SignalSource) adRequestProvider.get();
        Set set = this.scope.listenersFor(signal);
        Preconditions.checkNotNull(set);
        listenerBuilder.addAll(set);
        SignalListener signalListener = (SignalListener) signalProvider.get();
        Dispatcher ioDispatcher = Dispatchers.IO;
        listenerBuilder.add(new ListenerEntry(signalListener, ioDispatcher));
        BundleListener bundleListener = (BundleListener) bundleProvider.get();
        listenerBuilder.add(new ListenerEntry(bundleListener, ioDispatcher));
        ListenerSet listenerSet;
        listenerSet = listenerBuilder.build();
        ListenerGroup listenerGroup;
        listenerGroup = new ListenerGroup(listenerSet);
        AdUnit adUnit = this.scope.adUnit;
        Uploader uploader = (Uploader) uploaderProvider.get();
        Schedule schedule = (Schedule) appModule.scheduleProvider.get();
        CallbackListeners callbackListeners = (CallbackListeners) callbackProvider.get();
        // The eight parts are the request context, the session Context, the scope's config, the
        // listener group, the ad unit, the uploader, the schedule and the callback listeners.
        return new AdComponentParts(requestContext, context, adConfig, listenerGroup, adUnit, uploader, schedule, callbackListeners);
    }

    /**
     * createListenerSet and createListenerGroup read the same ten providers in the same order and
     * differ only in the class they construct, so a change to the argument list applies to both.
     */
    public final AdListenerSet createListenerSet() {
        return new AdListenerSet((ComponentListeners) componentProvider.get(),
                (RendererListeners) rendererProvider.get(),
                (AdsListeners) adsProvider.get(),
                (PingListeners) pingProvider.get(),
                (EventListeners) eventProvider.get(),
                (GlobalListeners) rootModule.globalListenersProvider.get(),
                (ReporterListeners) reporterProvider.get(),
                (EmptyListeners) emptyProvider.get(),
                (LifecycleListeners) lifecycleProvider.get(),
                (CallbackListeners) callbackProvider.get());
    }

    public final AdListenerGroup createListenerGroup() {
        return new AdListenerGroup((ComponentListeners) componentProvider.get(),
                (RendererListeners) rendererProvider.get(),
                (AdsListeners) adsProvider.get(),
                (PingListeners) pingProvider.get(),
                (EventListeners) eventProvider.get(),
                (GlobalListeners) rootModule.globalListenersProvider.get(),
                (ReporterListeners) reporterProvider.get(),
                (EmptyListeners) emptyProvider.get(),
                (LifecycleListeners) lifecycleProvider.get(),
                (CallbackListeners) callbackProvider.get());
    }

    /**
     * Each accessor casts and returns one provider's value: getStore returns the component set,
     * getRepository the ads set, getListeners the metadata set and getCallbacks the status set.
     */
    @Override
    public final ComponentListeners getStore() {
        return (ComponentListeners) componentProvider.get();
    }

    @Override
    public final AdsListeners getRepository() {
        return (AdsListeners) adsProvider.get();
    }

    @Override
    public final MetadataListeners getListeners() {
        return (MetadataListeners) metadataProvider.get();
    }

    @Override
    public final StatusListeners getCallbacks() {
        return (StatusListeners) statusProvider.get();
    }

    /**
     * getSessionStore returns the reporter set, and getConfig returns the chain set.
     */
    public final ReporterListeners getSessionStore() {
        return (ReporterListeners) reporterProvider.get();
    }

    public final ChainListeners getConfig() {
        return (ChainListeners) chainProvider.get();
    }

    public final AppSettings getSettings() {
        return (AppSettings) appSettingsProvider.get();
    }
}
