/*
 * Builds the app's root layout. One remembered AppState drives a Material scaffold whose content
 * area hosts the navigation graph and whose snackbar host shows its messages. The current screen
 * and colour come from AppState's LiveData. The system navigation bars show on every screen but
 * the splash route, and each emitted colour tints the status bar. The system-bar changes run in
 * SideEffect blocks, so they apply after each committed recomposition rather than during
 * composition.
 */
package app.navigation

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.snackbar.SnackbarManager
import app.state.AppState
import kotlinx.coroutines.CoroutineScope
import ui.overlay.SystemUiControllerProvider

@Composable
fun AppScaffold() {
    // Remembered, so recompositions reuse the same AppState and navigation controller.
    val appState = rememberAppState()

    val screen = appState.screen.observeAsState()
    val color = appState.color.observeAsState()
    // The bars are hidden only on the splash route. Before screen emits, its value is null, which
    // is not the splash route, so the bars show.
    ShowSystemNavigationBars(screen.value != NavRoute.SplashRoute.INSTANCE)

    // Before the color LiveData emits, the value is null and the status bar is left as it
    // is.
    color.value?.let { SetStatusBarColor(it) }

    Scaffold(
        scaffoldState = appState.scaffoldState,
        snackbarHost = {
            SnackbarHost(it) { snackbarData ->
                // The snackbar uses the theme's onPrimary color for one of its colors.
                Snackbar(snackbarData, contentColor = MaterialTheme.colors.onPrimary)
            }
        }
    ) { values ->
        // Box inside the scaffold padding that hosts the navigation graph
        Box(modifier = Modifier.padding(values)) {
            Navigation(appState)
        }
    }
}

/**
 * Every parameter has a remembered or shared default, so callers usually pass none.
 */
@Composable
fun rememberAppState(
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    navController: NavHostController = rememberNavController(),
    snackbarManager: SnackbarManager = SnackbarManager,
    resources: Resources = resources(),
    coroutineScope: CoroutineScope = rememberCoroutineScope()
) =
    // The app state is recreated whenever any of its dependencies changes
    remember(scaffoldState, navController, snackbarManager, resources, coroutineScope) {
        AppState(scaffoldState, navController, snackbarManager, resources, coroutineScope)
    }

@Composable
@ReadOnlyComposable
fun resources(): Resources {
    // Reading the configuration makes this composable re-run on configuration changes, so the
    // returned resources follow them.
    LocalConfiguration.current
    return LocalContext.current.resources
}

@Composable
fun ShowSystemNavigationBars(isVisible: Boolean) {
    val systemUiController = SystemUiControllerProvider.rememberSystemUiController()
    // SideEffect runs after the composition commits, so the window changes only for frames that
    // are actually applied.
    SideEffect {
        systemUiController.setNavigationBarsVisible(isVisible)
    }
}

@Composable
fun SetStatusBarColor(color: Color) {
    val systemUiController = SystemUiControllerProvider.rememberSystemUiController()
    SideEffect {
        // Dark status bar icons on light colors
        systemUiController.setStatusBarColor(color, color.luminance() > 0.5f, SystemUiControllerProvider.colorMapper)
    }
}
