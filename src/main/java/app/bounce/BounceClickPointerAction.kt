package app.bounce

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import app.bounce.PressState

class BounceClickPointerAction(private val pressState: MutableState<PressState>) {
    // Handles one half of a press per run: the pointerInput block restarts on every state change,
    // so it alternates between waiting for the first down and waiting for the release.
    suspend fun PointerInputScope.onPress() {
        // Each run waits for exactly one event and returns; writing pressState then restarts the
        // block through its key, which starts the next half.
        awaitPointerEventScope {
            if (pressState.value != PressState.Pressed) {
                // requireUnconsumed is false because clickable also handles this pointer and may
                // consume the down first.
                awaitFirstDown(requireUnconsumed = false)
                pressState.value = PressState.Pressed
            } else {
                waitForUpOrCancellation()
                pressState.value = PressState.Idle
            }
        }
    }
}
