/*
 * Lazy provider whose fixed kind selects one of four bindings, built from a factory object and an
 * argument provider. The binding is built on each zzb call. Depending on the kind, the factory and
 * argument are cast to different concrete types.
 */
package app.ads;

import java.util.Collections;
import java.util.Set;

public final class FactoryProvider implements TypedProvider {
   public final Object factory;
   public final Lazy argument;
   public final int kind;

   public FactoryProvider(Object factory, Lazy argument, int kind) {
      this.kind = kind;
      this.factory = factory;
      this.argument = argument;
   }

   @Override
   public final Object zzb() {
      switch (this.kind) {
         case 0:
            // Kind 0 resolves the argument as a ProviderSet and hands its value to the SetHandler
            // factory.
            return ((SetHandler)this.factory).create(((ProviderSet)this.argument).zzb());
         case 1: {
            RequestModule module = (RequestModule)this.factory;
            String id = (String)this.argument.zzb();
            RequestId requestId = module.requestId;
            // Kind 1 prefers the RequestId already held by the module and wraps the provided
            // string in a new RequestId only when that field is null. The string is fetched in
            // both cases.
            return requestId == null ? new RequestId(id) : requestId;
         }
         case 2: {
            IdleListener listener = (IdleListener)this.argument.zzb();
            // Kind 2 registers the provided listener as a one-entry set on the SERIAL dispatcher.
            Set set = Collections.singleton(new ListenerEntry(listener, Dispatchers.SERIAL));
            Preconditions.checkNotNull(set);
            return set;
         }
         default: {
            // Every kind other than 0, 1 and 2 ends here. The argument must be a
            // ClockProviderHolder, and its clock is wrapped in a ClockListener registered on
            // MAIN_THREAD.
            ClockSource clock = (ClockSource)((ClockProviderHolder)this.argument).clock.zzb();
            ClockListener listener = new ClockListener(clock);
            return new ListenerEntry(listener, Dispatchers.MAIN_THREAD);
         }
      }
   }
}
