/*
 * Collects timing into a shared SignalMessage builder. A reflected static method is called to get
 * the current time, which is always written. When a nonzero start time was supplied at
 * construction, the elapsed time since that start and the start itself are written too.
 */
package app.ads;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeUpdate extends ReflectedSignalTask {
   public final long startTime;

   public ElapsedTimeUpdate(SignalEnvironment environment, SignalBatch batch, long startTime, int index) {
      super(environment, "NMP1pkZrrrrQ0P+ZBWjqO+z0j/WpBuzawmkUKjAkUeiPRyMNSyS1dkwhVpRyfOJm", "AZMD/mGrEYmMNAgrqG/aC8rQLooaM7BFn42uxO3SldA=", batch, index, 25);
      this.startTime = startTime;
   }

   @Override
   public final void collect() throws IllegalAccessException, InvocationTargetException {
      // The reflected method is invoked with a null receiver, so it must be static, and its result
      // is unboxed as a long. Reflection failures surface as the declared checked exceptions.
      long now = (Long)this.method.invoke(null);
      // Locking on the builder serializes these writes with any other code that synchronizes on
      // the same builder. ensureMutable is called before each individual write.
      synchronized(this.builder) {
         ProtoBuilder current = this.builder;
         current.ensureMutable();
         SignalMessage.setCurrentTime((SignalMessage)current.instance, now);
         long start = this.startTime;
         // A start time of 0 means none was given, so only the current time is stored. For
         // example, a start of 1000 and a now of 1500 record elapsed 500 and start 1000.
         if (start != 0L) {
            current = this.builder;
            current.ensureMutable();
            SignalMessage.setElapsedTime((SignalMessage)current.instance, now - start);
            current = this.builder;
            start = this.startTime;
            current.ensureMutable();
            SignalMessage.setStartTime((SignalMessage)current.instance, start);
         }

      }
   }
}
