/*
 * Shows the splash screen. It marks the splash route as current in the app state, reads the app
 * version through a view model from hiltViewModel, and draws a patterned background, a logo that
 * grows into view and a version label. It also starts SplashAppStateEffect once for as long as the
 * screen stays in composition.
 */
package app.splash

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.features.splash.viewmodel.SplashScreenViewModel
import app.navigation.NavRoute
import app.state.AppState
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun SplashScreen(appState: AppState) {
    // This runs on every recomposition of this function, not only the first.
    appState.setScreen(NavRoute.SplashRoute.INSTANCE)

    val viewModel: SplashScreenViewModel = hiltViewModel()
    // LocalContext.current is read during composition, so this lookup repeats on each
    // recomposition.
    val appVersion = viewModel.getAppVersion(LocalContext.current)

    SplashUI(appVersion)

    // Starts once per entry into composition, not on each recomposition, and is cancelled with it.
    LaunchedEffect(Unit) {
        SplashAppStateEffect(appState)
    }
}

@Composable
fun SplashUI(appVersion: String) {
    // remember keeps one Animatable across recompositions, so each frame's value change doesn't
    // restart the animation from 0.
    val scaleAnim = remember { Animatable(0f) }

    // A constant key makes the animation start only when SplashUI enters composition. It takes the
    // scale from 0 to 1 over 1000 ms, moving fast at first and slowing near the end.
    LaunchedEffect(key1 = true) {
        scaleAnim.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = 1000,
                easing = LinearOutSlowInEasing
            )
        )
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background)
    ) {
        // The full-screen pattern is tinted at 25% opacity so it stays faint behind the logo.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.square_bg_pattern),
            contentDescription = "Square Pattern Image",
            colorFilter = ColorFilter.tint(color = AppColors.pattern.copy(alpha = 0.25f))
        )

        // Modifiers apply in order, and scale comes before border and size, so the 150 dp logo and
        // its rounded border grow together from nothing.
        Image(
            modifier = Modifier
                .padding(10.dp)
                .scale(scaleAnim.value)
                .border(2.dp, color = AppColors.border, RoundedCornerShape(35.dp))
                .size(size = 150.dp)
                .align(Alignment.Center),
            painter = painterResource(id = R.drawable.app_logo),
            contentDescription = stringResource(id = R.string.app_logo_description)
        )

        // The version string is prefixed with v and pinned to the bottom centre.
        Text(
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.BottomCenter),
            text = "v$appVersion",
            color = Color.White,
            fontSize = 24.sp,
            fontFamily = AppTypography.SenFontFamily,
            fontWeight = FontWeight.Bold,
        )
    }
}
