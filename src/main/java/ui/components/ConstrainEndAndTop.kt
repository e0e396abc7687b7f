/*
 * Constraint block that pins an element's end to its parent's end and places its top just below
 * the anchor's bottom edge.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEndAndTop(private val anchorReference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.end.linkTo(it.parent.end)
        it.top.linkTo(anchorReference.bottom)
    }
}
