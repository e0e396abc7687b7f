/*
 * Provider whose integer kind, fixed at construction, selects one of nine bindings built from
 * three wrapped providers. Some branches cast a wrapped object to a concrete factory type and call
 * its own method instead of zzb. Several branches choose between two alternatives based on a flag
 * read at call time or on request data. Every branch that needs a dispatcher uses
 * Dispatchers.BACKGROUND.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

public final class SwitchingProvider implements TypedProvider {
   public final Lazy thirdProvider;
   public final Lazy firstProvider;
   public final Lazy secondProvider;
   public final int kind;

   public SwitchingProvider(Lazy firstProvider, Lazy secondProvider, Lazy thirdProvider, int kind) {
      this.kind = kind;
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
      this.thirdProvider = thirdProvider;
   }

   // Each kind builds a different binding from the three wrapped providers.
   @Override
   public final Object zzb() {
      // Kinds 0 to 7 have their own cases; every other value, such as 8, builds a FeatureSignal.
      switch (this.kind) {
         case 0: {
            EventEmitter emitter = (EventEmitter)this.firstProvider.zzb();
            Dispatcher dispatcher = Dispatchers.BACKGROUND;
            Preconditions.checkNotNull(dispatcher);
            Set set;
            // When the third provider's JSON is null, case 0 returns an empty set; otherwise it
            // returns a one-entry set registering the emitter. The emitter is fetched either way.
            if ((JSONObject)this.thirdProvider.zzb() == null) {
               set = Collections.emptySet();
            } else {
               set = Collections.singleton(new ListenerEntry(emitter, dispatcher));
            }
            Preconditions.checkNotNull(set);
            return set;
         }
         case 1: {
            // Both candidates are resolved before choosing, so both factories run on every call.
            // The lite signal is returned when customData is null, and the full one otherwise.
            RequestInfo info = ((RequestInfoFactory)this.firstProvider).requestInfo();
            Object full = ((FullSignalFactory)this.secondProvider).zzb();
            LiteSignal lite = ((LiteSignalFactory)this.thirdProvider).zzb();
            return info.customData() == null ? lite : full;
         }
         case 2: {
            RequestListener listener = (RequestListener)this.firstProvider.zzb();
            Dispatcher dispatcher = Dispatchers.BACKGROUND;
            Preconditions.checkNotNull(dispatcher);
            // The flagged listener is fetched before the check. Because the flag is read on every
            // call, toggling USE_EXTENDED_LISTENER changes later results without rebuilding this
            // provider.
            FlaggedRequestListener flaggedListener = (FlaggedRequestListener)this.thirdProvider.zzb();
            BooleanFlag extendedFlag = Flags.USE_EXTENDED_LISTENER;
            return ((Boolean)zzba.zzc().get(extendedFlag)).booleanValue() ? new ListenerEntry(flaggedListener, dispatcher) : new ListenerEntry(listener, dispatcher);
         }
         case 3: {
            // Case 3 reads the payload straight from the holder's source field and casts it to
            // String.
            String payload = (String)((ModuleHolder)this.firstProvider).source.payload;
            ApiParams apiParams = (ApiParams)this.secondProvider.zzb();
            FormatParams formatParams = ((FormatParamsFactory)this.thirdProvider).formatParams();
            return new ParamsBundle(payload, apiParams, formatParams);
         }
         case 4: {
            Lazy first = this.firstProvider;
            Lazy second = this.secondProvider;
            int type = ((RequestInfoFactory)this.thirdProvider).requestInfo().config.type;
            // The config type picks the factory: type 1 gives index 0 and uses the first provider,
            // while a type such as 2 gives index 1 and uses the second.
            int index = type - 1;
            if (type == 0) {
               throw null;
            }
            return index != 0 ? ((AltSignalFactory)second).zzb() : ((AltSignalFactory)first).zzb();
         }
         case 5: {
            ResponseListener listener = (ResponseListener)this.firstProvider.zzb();
            Dispatcher dispatcher = Dispatchers.BACKGROUND;
            Preconditions.checkNotNull(dispatcher);
            // Case 5 mirrors case 2 for response listeners, under the same flag.
            FlaggedResponseListener flaggedListener = (FlaggedResponseListener)this.thirdProvider.zzb();
            BooleanFlag extendedFlag = Flags.USE_EXTENDED_LISTENER;
            return ((Boolean)zzba.zzc().get(extendedFlag)).booleanValue() ? new ListenerEntry(flaggedListener, dispatcher) : new ListenerEntry(listener, dispatcher);
         }
         case 6: {
            Context context = (Context)this.firstProvider.zzb();
            LayoutOptions options = (LayoutOptions)this.secondProvider.zzb();
            // Case 6 builds a LayoutSignal from the context, the layout options and the client
            // info.
            ClientInfo clientInfo = ((ClientInfoProvider)this.thirdProvider).clientInfo();
            return new LayoutSignal(context, options, clientInfo);
         }
         case 7: {
            Dispatcher dispatcher = Dispatchers.BACKGROUND;
            Preconditions.checkNotNull(dispatcher);
            // The second provider must be a RequestInfoFactory. Its request info and the
            // BACKGROUND dispatcher make up the PendingSignal.
            RequestInfo info = ((RequestInfoFactory)this.secondProvider).requestInfo();
            OutputGate gate = (OutputGate)this.thirdProvider.zzb();
            return new PendingSignal(dispatcher, info);
         }
         default: {
            FeatureSet features = (FeatureSet)this.firstProvider.zzb();
            Dispatcher dispatcher = Dispatchers.BACKGROUND;
            Preconditions.checkNotNull(dispatcher);
            // The third provider must be a ContextProvider, and its context completes the
            // FeatureSignal.
            Context context = ((ContextProvider)this.thirdProvider).context();
            return new FeatureSignal(features, dispatcher, context);
         }
      }
   }
}
