/*
 * Plays a Lottie animation from a raw resource in an endless loop. The composition is loaded and
 * remembered, and a looping progress state is driven from it. That progress is fed to
 * LottieAnimation, which is drawn inside the caller's modifier.
 */
package ui.components

import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AnimateLottie(modifier: Modifier, @RawRes rawRes: Int) {
    val play = remember { mutableStateOf(true) }
    val speed by remember { mutableStateOf(1.0f) }
    val compositionSpec = LottieCompositionSpec.RawRes(rawRes)

    // The composition is null until the raw resource has been loaded and parsed, so nothing is
    // drawn before then.
    val composition by rememberLottieComposition(compositionSpec)

    // Progress loops forever at the remembered speed; with restartOnPlay false, resumed playback
    // continues from the current frame instead of jumping back to zero.
    val progress = animateLottieCompositionAsState(
        composition = composition,
        isPlaying = play.value,
        restartOnPlay = false,
        iterations = LottieConstants.IterateForever,
        speed = speed
    )

    LottieAnimation(
        composition = composition,
        progress = progress.value, modifier = modifier
    )
}
