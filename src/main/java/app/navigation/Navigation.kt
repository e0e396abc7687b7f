package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.state.AppState

@Composable
fun Navigation(appState: AppState) {
    // Starts on the splash route, so every launch first shows the splash before any other
    // destination.
    NavHost(navController = appState.navController, startDestination = SplashRoute.route) {
        composable(SplashRoute.route) {
            SplashDestination(appState = appState)
        }

        // The only destination not given appState, so it cannot reach the nav controller through
        // it.
        composable(WelcomeRoute.route) {
            WelcomeDestination()
        }

        composable(HomeRoute.route) {
            HomeDestination(appState = appState)
        }

        composable(SinglePlayerOptionsRoute.route) {
            SinglePlayerOptionsDestination(appState = appState)
        }

        composable(MultiplayerOptionsRoute.route) {
            MultiplayerOptionsDestination(appState = appState)
        }

        composable(SeriesOptionsRoute.route) {
            SeriesOptionsDestination(appState = appState)
        }

        // The argument names must match the placeholders in GameRoute.route, or the declared types
        // are never applied and the values stay unparsed.
        composable(
            route = GameRoute.route,
            arguments = listOf(
                navArgument("game_mode_id") {
                    // Typed as Int, so a path segment that is not a number fails to match this
                    // destination instead of reaching the screen.
                    type = NavType.IntType
                },
                navArgument("game_piece_id") {
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            GameDestination(appState = appState, backStackEntry = backStackEntry)
        }

        // Player names travel as string path segments, so a name with a slash or other reserved
        // character must be encoded before navigating here.
        composable(
            route = MultiplayerGameRoute.route,
            arguments = listOf(
                navArgument("game_piece_id") {
                    type = NavType.IntType
                },
                navArgument("player_one") {
                    type = NavType.StringType
                },
                navArgument("player_two") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            MultiplayerGameDestination(appState = appState, backStackEntry = backStackEntry)
        }

        // Declares total_rounds on top of the multiplayer arguments; the names must match the
        // placeholders in SeriesGameRoute.route.
        composable(
            route = SeriesGameRoute.route,
            arguments = listOf(
                navArgument("total_rounds") {
                    type = NavType.IntType
                },
                navArgument("game_piece_id") {
                    type = NavType.IntType
                },
                navArgument("player_one") {
                    type = NavType.StringType
                },
                navArgument("player_two") {
                    type = NavType.StringType
                }
            )
        ) { backStackEntry ->
            SeriesGameDestination(appState = appState, backStackEntry = backStackEntry)
        }

        // The result screen gets the mode and piece back as arguments, so it can start another
        // game without reading shared state.
        composable(
            route = SinglePlayerResultRoute.route,
            arguments = listOf(
                navArgument("game_result_id") {
                    type = NavType.IntType
                },
                navArgument("game_mode_id") {
                    type = NavType.IntType
                },
                navArgument("game_piece_id") {
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            SinglePlayerResultDestination(appState = appState, backStackEntry = backStackEntry)
        }

        // This destination carries the whole series score, so the route string must supply all
        // nine placeholders, or navigation to it does not match.
        composable(
            route = GameResultRoute.route,
            arguments = listOf(
                navArgument("game_piece_id") {
                    type = NavType.IntType
                },
                navArgument("winner_piece") {
                    type = NavType.IntType
                },
                navArgument("is_game_draw") {
                    // Bool arguments parse only "true" or "false"; other text in that segment
                    // makes the route fail to match.
                    type = NavType.BoolType
                },
                navArgument("is_series") {
                    type = NavType.BoolType
                },
                navArgument("player_one") {
                    type = NavType.StringType
                },
                navArgument("player_two") {
                    type = NavType.StringType
                },
                navArgument("player_one_wins") {
                    type = NavType.IntType
                },
                navArgument("player_two_wins") {
                    type = NavType.IntType
                },
                navArgument("total_rounds") {
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            GameResultDestination(appState = appState, backStackEntry = backStackEntry)
        }

        composable(AboutRoute.route) {
            AboutDestination(appState = appState)
        }
    }
}
