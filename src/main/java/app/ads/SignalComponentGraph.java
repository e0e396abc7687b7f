/*
 * Dependency graph for signal generation. The constructor builds every binding once, wrapping many
 * with Providers.cached. The three overrides read from those providers to return the loader, the
 * report and the pending pipeline result. Construction order matters: a provider field must be
 * assigned before it is passed to any factory that depends on it. Factories that are used in a
 * single place stay local, while those read by the overrides or shared by several factories are
 * kept in fields. The last provider built joins the request queue, a report-source adapter and the
 * signal pipeline factory.
 */
package app.ads;

import com.google.android.gms.ads.nonagon.signalgeneration.zzae;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaf;
import com.google.android.gms.ads.nonagon.signalgeneration.zzag;
import com.google.android.gms.ads.nonagon.signalgeneration.zzah;
import com.google.android.gms.ads.nonagon.signalgeneration.zzai;
import com.google.android.gms.ads.nonagon.signalgeneration.zzal;
import com.google.android.gms.ads.nonagon.signalgeneration.zzh;

import java.util.List;

public final class SignalComponentGraph extends zzh {
   /**
    * Each field is assigned exactly once in the constructor and holds a provider that is read by
    * an override or passed to more than one factory.
    */
   public final Lazy pipelineProvider;
   public final Lazy resultProvider;
   public final Lazy queueProvider;
   public final Lazy signalLoaderProvider;
   public final Lazy loaderSetProvider;
   public final Lazy baseDerivedProvider;
   public final Lazy extraSetProvider;
   public final Lazy combinedSetProvider;
   public final Lazy networkProvider;
   public final Lazy sharedDefaultProvider;
   public final Lazy adapterProvider;
   public final Lazy defaultProvider;
   public final Lazy moduleInfoProvider;
   public final Lazy signalRequestProvider;
   public final Lazy signalsStageProvider;
   public final Lazy rendererStageProvider;
   public final Lazy stageMapProvider;
   public final Lazy updateProvider;
   public final Lazy bindingProvider;
   public final Lazy moduleExtrasProvider;
   public final Lazy derivedProvider;
   public final Lazy eventHandlerProvider;
   public final Lazy moduleContextProvider;
   public final Lazy wrapperProvider;
   public final Lazy combinerProvider;
   public final Lazy taskProvider;
   public final Lazy moduleSourceProvider;
   public final Lazy baseProvider;

   /**
    * Each override calls zzb on its provider every time and casts the result to the declared
    * return type.
    */
   @Override
   public final SignalLoader zza() {
      return (SignalLoader)this.signalLoaderProvider.zzb();
   }

   @Override
   public final SignalReport zzb() {
      return (SignalReport)this.resultProvider.zzb();
   }

   @Override
   public final PendingResult zzc() {
      return (PendingResult)this.pipelineProvider.zzb();
   }

   // Wires the signal-generation bindings into cached providers.
   public SignalComponentGraph(SignalComponent component, zzae signalModule, EventModule eventModule, RequestModule requestModule) {
      // This context info local is passed both to the signal request factory here and to the
      // pipeline factory at the end, so the same instance reaches both.
      ContextInfoFactory contextInfo = new ContextInfoFactory(component.context);
      // zzaf, zzag and zzah each wrap the same signal module. Their providers feed the signal
      // request, the loader and the extras factories respectively.
      this.moduleSourceProvider = Providers.cached(new zzaf(signalModule));
      this.baseProvider = Providers.cached(CoreFactories.BASE);
      // The signal request provider combines context, context info, client info, the module source
      // and the base provider. The stage map below receives it alongside the stage providers.
      this.signalRequestProvider = Providers.cached(new SignalRequestFactory(component.context, contextInfo, component.clientInfo, this.moduleSourceProvider, this.baseProvider));
      this.signalsStageProvider = Providers.cached(SignalStageFactories.SIGNALS_FACTORY);
      this.rendererStageProvider = Providers.cached(RendererStageFactories.RENDERER_FACTORY);
      int marker = ProviderMap.MAP_SENTINEL;
      // Two stage providers are registered, keyed by SignalStage.SIGNALS and SignalStage.RENDERER,
      // matching the 2 passed to the builder. The built map then goes to StageMapFactory.
      ProviderMapBuilder mapBuilder = new ProviderMapBuilder(2);
      mapBuilder.put(SignalStage.SIGNALS, this.signalsStageProvider);
      mapBuilder.put(SignalStage.RENDERER, this.rendererStageProvider);
      ProviderMap stageProviders = mapBuilder.build();
      StageMapFactory stageMap = new StageMapFactory(this.signalRequestProvider, stageProviders);
      // This BACKGROUND executor factory is passed to many of the factories built below, so they
      // all draw on one executor source.
      ExecutorFactory executor = ExecutorFactories.BACKGROUND;
      this.stageMapProvider = Providers.cached(new DualInputFactory(executor, stageMap, 2));
      // One request info factory over the RequestModule is shared by the loader, task, collector
      // and many set entries, so they all read the same request data.
      RequestInfoFactory requestInfo = new RequestInfoFactory(requestModule);
      this.defaultProvider = Providers.cached(Preconditions.DEFAULT_FACTORY);
      this.moduleInfoProvider = Providers.cached(new zzag(signalModule));
      // The signal loader combines the loader source, ad settings, request info, the default
      // provider and module info. zza returns its value.
      this.signalLoaderProvider = Providers.cached(new SignalLoaderFactory(component.loaderSource, component.adSettings, requestInfo, this.defaultProvider, this.moduleInfoProvider, 0));
      marker = ProviderSet.SET_SENTINEL;
      List providers = ProviderLists.presized(2);
      List collectionProviders = ProviderLists.presized(0);
      // The first provider set holds two individual providers, DEFAULT_SOURCE and EXTRA, and no
      // collection providers. The loader set joins it with the loader and the shared executor.
      providers.add(ProviderLists.DEFAULT_SOURCE);
      providers.add(CoreFactories.EXTRA);
      ProviderSet providerSet = new ProviderSet(providers, collectionProviders);
      this.loaderSetProvider = Providers.cached(new TripleInputFactory(this.signalLoaderProvider, providerSet, component.sharedExecutor, 1));
      // The providers and collectionProviders locals are reassigned for each set, so every
      // ProviderSet receives only the lists created just before it.
      providers = ProviderLists.presized(1);
      collectionProviders = ProviderLists.presized(0);
      providers.add(ProviderLists.EXTRA_SOURCE);
      providerSet = new ProviderSet(providers, collectionProviders);
      // A chain of three providers: a value derived from the base provider, an extra set pairing
      // EXTRA_SOURCE with that value, and a combined set joining the loader set and the extra set
      // with the background executor.
      this.baseDerivedProvider = Providers.cached(new SingleInputFactory(this.baseProvider, 3));
      this.extraSetProvider = Providers.cached(new PairedSourceFactory(providerSet, this.baseDerivedProvider, 4));
      this.combinedSetProvider = Providers.cached(new TripleSourceFactory(this.loaderSetProvider, executor, this.extraSetProvider, 5));
      // The network provider pairs the network source with the optional instance and is read only
      // by the event factory.
      this.networkProvider = Providers.cached(new DualInputFactory(component.networkSource, component.optionalInstance, 4));
      EventFactory eventFactory = new EventFactory(eventModule, this.networkProvider);
      this.sharedDefaultProvider = Providers.cached(shared.SharedFactories.DEFAULT_FACTORY);
      // A context source is combined with the package source, and the component config is then
      // applied. The adapter pairs the result with the shared default provider.
      ConfiguredSourceFactory configuredSource = new ConfiguredSourceFactory(new CombinedSourceFactory(new ContextSourceFactory(component.context), component.packageSource), component.config);
      AdapterFactory adapter = new AdapterFactory(this.sharedDefaultProvider, configuredSource);
      this.adapterProvider = Providers.cached(new AdapterSourceFactory(adapter, executor, 2));
      // The queue's set mixes two individual providers, the combined set and the adapter, with two
      // collection providers, the stage map and the event factory, matching both presized counts.
      providers = ProviderLists.presized(2);
      collectionProviders = ProviderLists.presized(2);
      collectionProviders.add(this.stageMapProvider);
      providers.add(this.combinedSetProvider);
      collectionProviders.add(eventFactory);
      providers.add(this.adapterProvider);
      providerSet = new ProviderSet(providers, collectionProviders);
      SetBackedFactory setFactory = new SetBackedFactory(providerSet);
      // The combiner, the pipeline factory and the final zzai provider all receive this same queue
      // provider.
      this.queueProvider = Providers.cached(new QueueFactory(executor, component.scheduleSource, setFactory, 1));
      // The report chain runs from state through the report factory and report source into the
      // zzal adapter, which only the final pipeline provider receives.
      ContextReaderFactory contextReader = new ContextReaderFactory(component.context);
      StateFactory stateFactory = new StateFactory(component.state);
      ReportFactory reportFactory = new ReportFactory(component.context, component.preferences, stateFactory, component.reportSink, component.signalStore);
      ReportSourceFactory reportSource = new ReportSourceFactory(component.scheduleSource, contextReader, reportFactory);
      zzal moduleAdapter = new zzal(executor, reportSource);
      // moduleContextProvider reaches the wrapper factory, the wrapper provider, the combiner, the
      // context watch, the request assembly and the assembler, so it is built before all of them.
      this.moduleContextProvider = Providers.cached(new ModuleContextFactory(requestModule, component.context, 0));
      ProviderWrapperFactory wrapperFactory = new ProviderWrapperFactory(this.moduleContextProvider);
      this.wrapperProvider = Providers.cached(new WrapperPairFactory(this.moduleContextProvider, wrapperFactory, 0));
      this.combinerProvider = Providers.cached(new CombinerFactory(this.queueProvider, this.moduleContextProvider, 6));
      // This pair is later placed in the signal set through addInitial rather than add.
      WrapperPairFactory wrapperPair = new WrapperPairFactory(new SourceAdapterFactory(executor, 3), component.scheduleSource, 4);
      // taskProvider feeds updateProvider, which both the value factory and the collector then
      // read.
      this.taskProvider = Providers.cached(new TaskFactory(component.sharedExecutor, component.adSettings, requestInfo, 2));
      this.updateProvider = Providers.cached(new UpdateFactory(component.sharedExecutor, this.taskProvider, 0));
      ValueFactory valueFactory = new ValueFactory(this.updateProvider);
      this.bindingProvider = Providers.cached(new BindingFactory(component.context, component.adSettings, 5));
      // The collector joins the value factory, collector source, update, binding, request info and
      // signal loader providers.
      CollectorFactory collector = new CollectorFactory(valueFactory, component.collectorSource, this.updateProvider, this.bindingProvider, requestInfo, this.signalLoaderProvider);
      QuadInputFactory bundleInput = new QuadInputFactory(component.bundleSource, requestInfo, component.context, component.storageSource, 3);
      PairedSourceFactory sharedExecutorSource = new PairedSourceFactory(component.sharedExecutor, requestInfo, 5);
      this.moduleExtrasProvider = Providers.cached(new zzah(signalModule));
      ExtrasFactory extras = new ExtrasFactory(executor, component.context, this.moduleExtrasProvider, 2);
      BatchFactory batch = new BatchFactory(executor, component.queueSource, component.batchSource, component.batchSink, 2);
      WatchFactory contextWatch = new WatchFactory(this.moduleContextProvider, executor, 7);
      SourceAdapterFactory extrasAdapter = new SourceAdapterFactory(this.moduleExtrasProvider, 2);
      QuickFactory moduleInfo = new QuickFactory(new ModuleInfoFactory(requestModule), 3);
      ContextBoundFactory contextBound = new ContextBoundFactory(component.context, executor, 4);
      WatchFactory wrapperWatch = new WatchFactory(wrapperFactory, this.wrapperProvider, 8);
      // Both leaf factories wrap InstanceProvider.ofNullable(null) and differ only in their
      // trailing integer.
      LeafFactory optionalLeaf = new LeafFactory(InstanceProvider.ofNullable(null), 4);
      ClientFactory client = new ClientFactory(executor, requestInfo, component.clientInfo, component.adSettings, 1);
      PairedSourceFactory contextSource = new PairedSourceFactory(executor, component.context, 6);
      this.derivedProvider = Providers.cached(new TripleInputFactory(component.derivedSource, component.context, executor, 2));
      DerivedFactory derived = new DerivedFactory(this.derivedProvider, executor, 5);
      ViewAwareFactory viewAware = new ViewAwareFactory(executor, component.context, component.clientInfo, component.view, 2);
      ExecutorBoundFactory contextBoundExecutor = new ExecutorBoundFactory(executor, component.context, 5);
      ExecutorOnlyFactory executorOnly = new ExecutorOnlyFactory(executor, 3);
      // Kind 8 reaches SwitchingProvider's default branch. There the view source yields the
      // FeatureSet and component.context is cast to ContextProvider, so it must be one.
      SwitchingProvider featureSignal = new SwitchingProvider(component.viewSource, executor, component.context, 8);
      QueueBoundFactory queueBound = new QueueBoundFactory(executor, 5);
      RelayFactory relay = new RelayFactory(component.relaySource, 5);
      DerivedFactory storageDerived = new DerivedFactory(executor, component.storageSource, 6);
      // The event handler provider is assigned here because the request assembly factory on the
      // next line needs it.
      this.eventHandlerProvider = Providers.cached(new EventHandlerFactory(component.queueSource, 5));
      RequestAssemblyFactory requestAssembly = new RequestAssemblyFactory(executor, component.scheduleSource, this.moduleInfoProvider, component.sessionSource, this.moduleContextProvider, requestInfo, this.eventHandlerProvider, component.queueSource, component.requestSource, 1);
      UpdateFactory contextUpdate = new UpdateFactory(executor, component.context, 4);
      LeafFactory emptyLeaf = new LeafFactory(InstanceProvider.ofNullable(null), 3);
      AdapterSourceFactory baseAdapter = new AdapterSourceFactory(this.baseProvider, this.defaultProvider, 3);
      HeaderFactory header = new HeaderFactory(component.headerSource, requestInfo, this.moduleInfoProvider);
      KeyedFactory keyed = new KeyedFactory(executor, component.keySource, 2);
      AssemblerFactory assembler = new AssemblerFactory(component.scheduleSource, this.moduleInfoProvider, this.moduleContextProvider, requestInfo, component.optionalInstance);
      ExecutorBoundFactory requestBound = new ExecutorBoundFactory(executor, requestInfo, 4);
      QuadInputFactory storageInput = new QuadInputFactory(component.context, component.storageSource, component.scheduleSource, executor, 4);
      // Kind 7 requires the second provider to be a RequestInfoFactory, which requestInfo is, and
      // produces a PendingSignal on the BACKGROUND dispatcher.
      SwitchingProvider outputSignal = new SwitchingProvider(executor, requestInfo, component.outputSource, 7);
      ContextOnlyFactory contextOnly = new ContextOnlyFactory(component.context, 4);
      ResolverFactory resolver = new ResolverFactory(component.context, executor, requestInfo, component.clientInfo, 1);
      QuickFactory executorQuick = new QuickFactory(executor, 2);
      // The 36 passed here equals the number of add calls below, and the 1 equals the single
      // addInitial call.
      builders.ProviderSetBuilder setBuilder = new builders.ProviderSetBuilder(36, 1);
      setBuilder.addInitial(wrapperPair);
      setBuilder.add(collector);
      setBuilder.add(bundleInput);
      setBuilder.add(sharedExecutorSource);
      setBuilder.add(extras);
      setBuilder.add(batch);
      setBuilder.add(contextWatch);
      setBuilder.add(extrasAdapter);
      setBuilder.add(moduleInfo);
      setBuilder.add(contextBound);
      setBuilder.add(wrapperWatch);
      setBuilder.add(optionalLeaf);
      setBuilder.add(client);
      setBuilder.add(contextSource);
      setBuilder.add(derived);
      setBuilder.add(viewAware);
      // Component-supplied sources such as the bundle source and extra signals join the set
      // directly, without a wrapping factory.
      setBuilder.add(component.bundleSource);
      setBuilder.add(contextBoundExecutor);
      setBuilder.add(component.extraSignals);
      setBuilder.add(executorOnly);
      setBuilder.add(featureSignal);
      setBuilder.add(queueBound);
      setBuilder.add(relay);
      setBuilder.add(storageDerived);
      setBuilder.add(requestAssembly);
      setBuilder.add(contextUpdate);
      setBuilder.add(emptyLeaf);
      setBuilder.add(baseAdapter);
      setBuilder.add(header);
      setBuilder.add(keyed);
      setBuilder.add(assembler);
      setBuilder.add(requestBound);
      setBuilder.add(storageInput);
      setBuilder.add(outputSignal);
      setBuilder.add(contextOnly);
      setBuilder.add(resolver);
      setBuilder.add(executorQuick);
      // The assembled signal set is passed only to the output bundle factory.
      ProviderSet signalSet = setBuilder.build();
      // resultProvider must exist before the output bundle, which takes it. zzb returns its value.
      this.resultProvider = Providers.cached(new ResultFactory(component.signalStore, 6));
      OutputBundleFactory outputBundle = new OutputBundleFactory(component.context, signalSet, this.resultProvider, component.bundleSink);
      // The pipeline factory reuses the wrapperFactory and contextInfo locals created earlier,
      // together with the queue, wrapper, combiner and base providers.
      SignalPipelineFactory pipeline = new SignalPipelineFactory(this.queueProvider, component.clientInfo, wrapperFactory, contextInfo, this.wrapperProvider, this.combinerProvider, component.config, this.baseProvider, outputBundle, requestInfo);
      // zzc returns what this provider yields. It is built last because it needs the queue
      // provider, the report adapter and the pipeline factory.
      this.pipelineProvider = Providers.cached(new zzai(this.queueProvider, moduleAdapter, pipeline));
   }
}
