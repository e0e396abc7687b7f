/*
 * Shows a Compose dialog whose content scales in when it opens and scales out before the dismiss
 * callback runs. One remembered boolean state drives the visibility. It is set true after the
 * first composition to start the enter animation, and set false by startDismissWithExitAnimation,
 * which waits 100 ms before calling onDismissRequest. Dismissals come either from the dialog's own
 * dismiss request or from content emitting into a shared flow, which reaches the content inside a
 * helper object.
 */
package app.ui.transition

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@Composable
fun AnimatedTransitionDialog(
    onDismissRequest: () -> Unit,
    alignment: Alignment = Alignment.Center,
    content: @Composable (AnimatedTransitionDialogHelper) -> Unit,
) {
    // Remembered so the same flow instance survives recomposition; the content emits into it
    // through the helper, and the collector below reacts.
    val dismissFlowForAnim = remember { MutableSharedFlow<Any>() }
    val scope = rememberCoroutineScope()
    // Starts false so the content is first composed hidden; switching it to true afterwards gives
    // AnimatedVisibility a change to animate.
    val isInTransition: MutableState<Boolean> = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        launch {
            // to start 'in' animation
            delay(0)
            isInTransition.value = true

        }
        launch {
            // a dismiss requested from the content runs the exit animation first
            dismissFlowForAnim.asSharedFlow().collectLatest {
                // With collectLatest, a new emission during the 100 ms wait cancels the pending
                // call and restarts the wait, so a quick burst of emissions reaches
                // onDismissRequest only once.
                startDismissWithExitAnimation(
                    isInTransition = isInTransition,
                    onDismiss = onDismissRequest
                )

            }
        }


    }

    Dialog(
        onDismissRequest = {
            scope.launch {
                // Unlike the flow path, each request here launches its own coroutine, so repeated
                // requests can each reach onDismissRequest.
                startDismissWithExitAnimation(
                    isInTransition = isInTransition,
                    onDismiss = onDismissRequest
                )
            }
        }) {
        Box(
            modifier = Modifier.fillMaxSize(), contentAlignment = alignment
        ) {
            AnimatedScaleInTransition(isInTransition.value) {
                // A new helper is built on each recomposition, but it wraps the same remembered
                // scope and flow.
                content.invoke(AnimatedTransitionDialogHelper(scope, dismissFlowForAnim))
            }
        }
    }
}

suspend fun startDismissWithExitAnimation(
    isInTransition: MutableState<Boolean>, onDismiss: () -> Unit
) {
    isInTransition.value = false
    // Equals the 100 ms tween in AnimatedScaleInTransition, so the exit animation has its full
    // length before onDismiss is called.
    delay(100)
    onDismiss()
}

@Composable
fun AnimatedScaleInTransition(
    isInTransition: Boolean, content: @Composable (AnimatedVisibilityScope.() -> Unit)
) {
    // Both transitions scale from or to 0 over 100 ms with no delay, so the content grows from a
    // point and shrinks back to one.
    AnimatedVisibility(
        visible = isInTransition, enter = scaleIn(
            animationSpec = tween(
                durationMillis = 100,
                delayMillis = 0
            ),
            initialScale = 0f
        ),
        exit = scaleOut(
            animationSpec = tween(
                durationMillis = 100,
                delayMillis = 0
            ),
            targetScale = 0f
        ),
        content = content,
    )
}

/**
 * Handed to the dialog content: a dismiss triggered here runs the exit animation before
 * onDismissRequest.
 */
class AnimatedTransitionDialogHelper(
    val coroutineScope: CoroutineScope,
    val dismissFlow: MutableSharedFlow<Any>
) {
    /**
     * Builds a TriggerAnimatedDismissAction around this helper and invokes it, suspending until
     * that call returns.
     */
    suspend fun triggerAnimatedDismiss() = TriggerAnimatedDismissAction(this)()
}
