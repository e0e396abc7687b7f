/*
 * Provides a 30% black scrim, a color mapper that lays it over any color, and one remembered
 * controller state per view.
 */
package ui.overlay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.platform.LocalView

object SystemUiControllerProvider {

    /**
     * Over opaque white this gives roughly 70% gray.
     */
    val ScrimColor = Color.Black.copy(alpha = 0.3f)

    // Darkens a color by compositing the scrim over it.
    private object ScrimColorMapper : (Color) -> Color {
        override fun invoke(color: Color): Color =
            ScrimColor.compositeOver(color)
    }

    val colorMapper: (Color) -> Color = ScrimColorMapper

    @Composable
    fun rememberSystemUiController(): SystemUiControllerState {
        val view = LocalView.current
        // Rebuilt only when the hosting view changes.
        return remember(view) { SystemUiControllerState(view) }
    }
}
