package home.screen

import app.navigation.NavRoute
import app.state.AppState
import app.state.NavigateSingleTop

// The card actions keep Home on the back stack, so back returns to it.

fun singlePlayerClickAction(appState: AppState): () -> Unit = {
    appState.navController.navigate(NavRoute.SinglePlayerOptionsRoute.INSTANCE.route, NavigateSingleTop.INSTANCE)
}

/**
 * Uses the same navigation options as the single-player action; only the route differs, so keep
 * the three in step.
 */
fun multiplayerClickAction(appState: AppState): () -> Unit = {
    appState.navController.navigate(NavRoute.MultiplayerOptionsRoute.INSTANCE.route, NavigateSingleTop.INSTANCE)
}

/**
 * Uses the same navigation options as the other card actions, differing only in the route.
 */
fun seriesClickAction(appState: AppState): () -> Unit = {
    appState.navController.navigate(NavRoute.SeriesOptionsRoute.INSTANCE.route, NavigateSingleTop.INSTANCE)
}
