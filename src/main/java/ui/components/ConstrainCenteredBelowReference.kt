/*
 * A constraint block that centres an element horizontally by linking both of its edges to the
 * parent, with its top under the reference's bottom.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainCenteredBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)

            top.linkTo(reference.bottom)
        }
    }

}
