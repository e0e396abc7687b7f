/*
 * Pins a component to the parent's top edge and centres it horizontally between the parent's start
 * and end.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentTopCenter : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
        }
    }
}
