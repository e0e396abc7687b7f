package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A reusable `ConstraintSet` block that spans a component across the full
 * parent width and centers it vertically on the top edge of an anchor.
 *
 * @property anchorReference The anchor reference. This component constrains
 * both its [top] and its [bottom] to [anchorReference.top].
 */
internal class ConstrainAboveReferenceFull(
    private val anchorReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    /**
     * Top and bottom both link to the anchor's top, so the component straddles that edge, half
     * above the anchor and half over it.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorReference.top)
            bottom.linkTo(anchorReference.top)
        }
    }
}
