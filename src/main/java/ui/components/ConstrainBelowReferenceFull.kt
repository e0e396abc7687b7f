package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A reusable `ConstraintSet` block that spans a component across the full
 * parent width and centers it vertically on the bottom edge of an anchor.
 *
 * @property anchorReference The anchor reference. This component constrains
 * both its [top] and its [bottom] to [anchorReference.bottom].
 */
internal class ConstrainBelowReferenceFull(
    private val anchorReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    /**
     * Linking both top and bottom to the anchor's bottom centers this component vertically on that
     * edge, so it overlaps the anchor by half its height.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorReference.bottom)
            // Without this link the component would sit fully below the anchor instead of
            // straddling its edge.
            bottom.linkTo(anchorReference.bottom)
        }
    }
}
