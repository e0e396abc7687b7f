/*
 * Gives any element a press-to-shrink click effect. A remembered press state drives an animated
 * scale, a pointer handler switches that state on press and release, and clickable delivers the
 * click itself.
 */
package app.bounce

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import app.bounce.PressState

// Shrinks the element while it is pressed and calls onClick without a ripple indication.
fun Modifier.bounceClick(onClick: () -> Unit): Modifier = composed {
    val pressState: MutableState<PressState> = remember { mutableStateOf(PressState.Idle) }
    // The scale animates between 1.0 and 0.85, so a pressed element shrinks to 85% of its size.
    val scale by animateFloatAsState(
        if (pressState.value == PressState.Pressed) 0.85f else 1.0f
    )
    graphicsLayer { scaleX = scale; scaleY = scale }
        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
        .pointerInput(pressState.value, {
            with(BounceClickPointerAction(pressState)) {
                onPress()
            }
        })
}
