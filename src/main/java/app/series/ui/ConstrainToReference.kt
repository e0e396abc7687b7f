/*
 * Constraint lambda linking a composable's bottom, start and end edges to the matching edges of a
 * given layout reference.
 */
package app.series.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReference(val reference: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            // The top is left unconstrained.
            bottom.linkTo(reference.bottom)
            start.linkTo(reference.start)
            end.linkTo(reference.end)
        }
    }
}
