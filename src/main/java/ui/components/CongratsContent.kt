/*
 * Plays the congrats Lottie animation from raw resources, filling all available space; callable
 * only inside an AnimatedVisibilityScope.
 */
package ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixletec.tictactoe.R

internal object CongratsContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        AnimateLottie(
            modifier = Modifier.fillMaxSize(),
            rawRes = R.raw.congrats
        )
    }
}
