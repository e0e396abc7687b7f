package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Anchors a component below a reference and spans from parent's start to end.
 *
 * @param anchorReference The reference above this component; this
 * component's top is linked to [anchorReference].bottom.
 */
internal class ConstrainFullWidthBelowReference(
    private val anchorReference: ConstrainedLayoutReference,
): Function1<ConstrainScope, Unit> {
    /**
     * With start and end linked and the default width, the component is centered horizontally
     * under the anchor, not stretched to fill the width.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(anchorReference.bottom)
        }
    }
}
