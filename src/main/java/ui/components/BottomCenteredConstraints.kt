package ui.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraints for centering content horizontally at the bottom of the parent
 */
object BottomCenteredConstraints : ((ConstrainScope) -> Unit) {
    /**
     * Start and end linked to the parent centre the item horizontally, and bottom pins it to the
     * parent's bottom.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(scope.parent.bottom)
    }
}
