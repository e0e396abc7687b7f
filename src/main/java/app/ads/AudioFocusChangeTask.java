/*
 * Applies one audio focus change to the listener's AudioFocusManager, turning the AudioManager
 * code into a focus state and a player command.
 */
package app.ads;

import android.media.AudioManager;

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
      // Gain sets state 1 and sends command 1, and permanent loss sends -1 and abandons focus. A
      // transient loss sends 0 and sets state 2, ducking only sets state 3, and any other code is
      // just logged.
      if (change != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && change != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
         if (change != AudioManager.AUDIOFOCUS_LOSS) {
            if (change != AudioManager.AUDIOFOCUS_GAIN) {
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
         if (change != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            state = 3;
         } else {
            focusManager.dispatchPlayerCommand(0);
            state = 2;
         }

         focusManager.setFocusState(state);
      }
   }
}
