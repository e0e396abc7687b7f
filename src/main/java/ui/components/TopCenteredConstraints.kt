package ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints for centering content horizontally at the top of the parent
 */
object TopCenteredConstraints : ((ConstrainScope) -> Unit) {
    /**
     * Start and end linked to the parent centre the item horizontally, and top pins it to the
     * parent's top.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}
