/*
 * Holds one shared lambda that shows the congrats animation, so callers reuse it instead of
 * rebuilding it.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object GameResultSingletons {
    val congratsAnimationContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        with(CongratsContent) { Content() }
    }
}
