/*
 * Each invocation emits a fresh object into the helper's dismissFlow.
 */
package app.ui.transition

class TriggerAnimatedDismissAction(val helper: AnimatedTransitionDialogHelper) {

    suspend operator fun invoke() {
        helper.dismissFlow.emit(Object())
    }
}
