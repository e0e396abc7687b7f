package app.splash

import app.navigation.NavRoute
import app.state.AppState
import kotlinx.coroutines.delay

/**
 * Keeps the splash on screen for a moment, then moves to Home and drops the splash from the back
 * stack.
 */
suspend fun SplashAppStateEffect(appState: AppState) {
    // Two seconds, in milliseconds. delay is cancellable, so cancellation ends here without
    // navigating.
    delay(2000)
    appState.navigateTo(NavRoute.HomeRoute.INSTANCE.route, NavRoute.SplashRoute.INSTANCE.route)
}
