/*
 * Consumer that forwards a stored index and two state snapshots to whichever StateListener it is
 * given.
 */
package app.ads;

public final class IndexedConsumer implements Consumer {
   public final int index;
   public final StateSnapshot first;
   public final StateSnapshot second;

   public IndexedConsumer(int index, StateSnapshot first, StateSnapshot second) {
      this.index = index;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void zza(Object target) {
      // The target must be a StateListener; any other object makes this cast throw
      // ClassCastException.
      StateListener listener = (StateListener)target;
      int marker = StatePublisher.MARKER;
      listener.onStateChanged(index, first, second);
   }
}
