/*
 * A constraint block that links an element's start and top edges to the reference's start and top,
 * so both share that corner.
 */
package ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReference(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(reference.start)

            top.linkTo(reference.top)
        }
    }

}
