/*
 * Places a composable in the vertical gap between two references, its top tied to the upper one's
 * bottom and its bottom to the lower one's top, with start and end tied to the parent.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Between two references, centered horizontally
 */
class BetweenReferencesConstraints(
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference
) : ((ConstrainScope) -> Unit) {
    
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(topReference.bottom)
        scope.bottom.linkTo(bottomReference.top)
    }
}
