package app.ads;

public final class AudioFocusChangeTask implements Runnable {
   public final FocusChangeListener manager;
   public final int focusChange;

   public AudioFocusChangeTask(final FocusChangeListener manager, final int focusChange) {
      this.manager = manager;
      this.focusChange = focusChange;
   }

   @Override
   public final void run() {
      FocusChangeListener listener = this.manager;
      int change = this.focusChange;
      AudioFocusManager focusManager = listener.focusManager;
      if (change != -3 && change != -2) {
         if (change != -1) {
            if (change != 1) {
               Logger.warn("AudioFocusManager", "Unknown focus change type: " + change);
            } else {
               focusManager.setFocusState(1);
               focusManager.dispatchPlayerCommand(1);
            }
         } else {
            focusManager.dispatchPlayerCommand(-1);
            focusManager.abandonFocus();
         }

      } else {
         byte state;
         if (change != -2) {
            state = 3;
         } else {
            focusManager.dispatchPlayerCommand(0);
            state = 2;
         }

         focusManager.setFocusState(state);
      }
   }
}
