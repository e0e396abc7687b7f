/*
 * A reusable constraint block that pins an element's start to the parent's start and its top to
 * the reference's bottom.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)

            top.linkTo(reference.bottom)
        }
    }

}
