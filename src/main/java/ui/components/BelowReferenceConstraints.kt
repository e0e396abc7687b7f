package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Centered vertically on the reference's bottom edge, centered horizontally in the parent
 */
class BelowReferenceConstraints(private val reference: ConstrainedLayoutReference) : 
    ((ConstrainScope) -> Unit) {
    
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        // Top and bottom both link to the reference's bottom edge, so the item centres on that
        // edge and straddles it by half its height.
        scope.top.linkTo(reference.bottom)
        scope.bottom.linkTo(reference.bottom)
    }
}
