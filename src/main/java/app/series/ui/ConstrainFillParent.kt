/*
 * Constraint lambda linking all four edges of a composable to the parent's matching edges in a
 * ConstraintLayout.
 */
package app.series.ui

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainFillParent : (ConstrainScope) -> Unit {
    override fun invoke(constrain: ConstrainScope) {
        with(constrain) {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
