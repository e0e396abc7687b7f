/*
 * Constraint block that lines up an element's start and top with the anchor's start and top, so
 * both share the anchor's top-start corner.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainStartAndTop(private val anchorReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.start.linkTo(anchorReference.start)
        it.top.linkTo(anchorReference.top)
    }
}
