package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * A reusable `ConstraintSet` block that anchors a component between two references
 * and fills the space between them and across the parent width.
 *
 * @property topReference Reference used as the upper boundary ([top] anchor).
 * @property bottomReference Reference used as the lower boundary ([bottom] anchor).
 */
internal class ConstrainBetweenReferences(
    private val topReference: ConstrainedLayoutReference,
    private val bottomReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    /**
     * Fills the space between the two references. If topReference's bottom lies below
     * bottomReference's top, there is no room to fill.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(topReference.bottom)
            bottom.linkTo(bottomReference.top)
            // fillToConstraints stretches the component to the linked edges; with wrap content it
            // would only be centered between them.
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
