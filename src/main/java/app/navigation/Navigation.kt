/*
 * Builds the app's navigation graph on the NavHost controller held by the shared AppState, with
 * one entry per route string. Most routes pass their back stack entry to a destination object
 * built from appState, then call it with the current composer. The home route instead calls
 * HomeScreen directly. Routes that carry data declare typed arguments, so the NavHost converts
 * each value from route text before a destination reads it.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.state.AppState
import home.screen.HomeScreen

@Composable
fun Navigation(appState: AppState) {
    // The splash route is the start destination, so a fresh back stack opens on it. Changing it
    // changes the first screen shown.
    NavHost(navController = appState.navController, startDestination = NavRoute.SplashRoute.INSTANCE.route) {
        composable(NavRoute.SplashRoute.INSTANCE.route) {
            // The other object-based routes below use this same call shape: the entry, the current
            // composer and 0.
            SplashDestination(appState, 0).invoke(it, currentComposer, 0)
        }

        composable(NavRoute.WelcomeRoute.INSTANCE.route) {
            // The welcome route renders the lambda instance held in NavigationSingletons rather
            // than a destination built from appState.
            NavigationSingletons.EmptyContentLambda.INSTANCE.invoke(it, currentComposer, 0)
        }

        composable(NavRoute.HomeRoute.INSTANCE.route) {
            // HomeScreen gets only appState, so it has no access to this route's back stack entry.
            HomeScreen(appState)
        }

        composable(NavRoute.SinglePlayerOptionsRoute.INSTANCE.route) {
            SinglePlayerOptionsDestination(appState, 0).invoke(it, currentComposer, 0)
        }

        composable(NavRoute.MultiplayerOptionsRoute.INSTANCE.route) {
            MultiplayerOptionsDestination(appState, 0).invoke(it, currentComposer, 0)
        }

        composable(NavRoute.SeriesOptionsRoute.INSTANCE.route) {
            SeriesOptionsDestination(appState, 0).invoke(it, currentComposer, 0)
        }

        // Declaring game_mode_id and game_piece_id as IntType makes the NavHost store them as Int
        // in the entry's arguments, not as String.
        composable(
            route = NavRoute.GameRoute.INSTANCE.route,
            arguments = listOf(
                navArgument("game_mode_id") {
                    type = NavType.IntType
                },
                navArgument("game_piece_id") {
                    type = NavType.IntType
                }
            )
        ) { backStackEntry ->
            GameDestination(appState, 0).invoke(backStackEntry, currentComposer, 0)
        }

        // The multiplayer game takes the piece id as Int and the two player names as plain
        // strings.
        composable(
            route = NavRoute.MultiplayerGameRoute.INSTANCE.route,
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
            MultiplayerGameDestination(appState, 0).invoke(backStackEntry, currentComposer, 0)
        }

        // The series game takes the same arguments as the multiplayer game, plus total_rounds as
        // an Int.
        composable(
            route = NavRoute.SeriesGameRoute.INSTANCE.route,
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
            SeriesGameDestination(appState, 0).invoke(backStackEntry, currentComposer, 0)
        }

        // The single-player result takes the result id, mode id and piece id, all as Int.
        composable(
            route = NavRoute.SinglePlayerResultRoute.INSTANCE.route,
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
            SinglePlayerResultDestination(appState, 0).invoke(backStackEntry, currentComposer, 0)
        }

        // The game result route carries nine arguments: the series counters (player wins and
        // total_rounds) as Int, the draw and series flags as Bool, and the player names as String.
        composable(
            route = NavRoute.GameResultRoute.INSTANCE.route,
            arguments = listOf(
                navArgument("game_piece_id") {
                    type = NavType.IntType
                },
                navArgument("winner_piece") {
                    type = NavType.IntType
                },
                navArgument("is_game_draw") {
                    // The draw and series flags are BoolType, so the route text must hold them as
                    // true or false.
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
            GameResultDestination(appState, 0).invoke(backStackEntry, currentComposer, 0)
        }

        // The about route declares no arguments.
        composable(NavRoute.AboutRoute.INSTANCE.route) {
            AboutDestination(appState, 0).invoke(it, currentComposer, 0)
        }
    }
}
