package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * A reusable `ConstraintSet` block that places a component below an anchor
 * while aligning it to the parent's start edge.
 *
 * @property anchorReference The reference to anchor below. This component
 * constrains its [top] to [anchorReference.bottom].
 */
internal class ConstrainStartBelowReference(
    private val anchorReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    /**
     * No end link, so the component stays at the parent's start edge and keeps its own width.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            top.linkTo(anchorReference.bottom)
        }
    }
}
