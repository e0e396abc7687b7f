/*
 * Pins a component to the parent's bottom edge and centres it horizontally between the parent's
 * start and end.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentBottomCenter : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
        }
    }
}
