/*
 * Builds the single-player setup screen: it sets this route and white as the app state's screen
 * and color, then shows a back toolbar, difficulty and piece dropdowns, and a start button, each
 * wired to a handler given the shared view model or app state.
 */
@file:JvmName("SinglePlayerOptionsScreenKt")

package app.singleplayer.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.navigation.NavRoute
import app.state.AppState

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerOptionsScreenViewModel
import model.GameMode
import model.GamePiece

import ui.components.DifficultyOptionDropDown
import ui.components.FilledPrimaryButton
import ui.components.GamePieceOptionDropDown
import ui.components.SelectOptionToolbar

@Composable
fun SinglePlayerOptionsScreen(
    appState: AppState
) {

    // Runs on every recomposition, not only on first entry, so the app state keeps reporting this
    // route while the screen is shown.
    appState.setScreen(NavRoute.SinglePlayerOptionsRoute.INSTANCE)
    appState.setColor(Color.White)

    // Hilt keeps one view model per navigation entry, so recompositions reuse this instance and
    // all three handlers below share it.
    val viewModel: SinglePlayerOptionsScreenViewModel = hiltViewModel()

    LazyColumn {
        // A single item holds the whole column, so the form scrolls as one block.
        item {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {

                SelectOptionToolbar(NavigateBackAction(appState) as () -> Unit)

                DifficultyOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onGameModeSelect = ModeSelectedHandler(viewModel) as (GameMode) -> Unit
                )

                GamePieceOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onGamePieceSelect = PieceSelectedHandler(viewModel) as (GamePiece) -> Unit
                )

                FilledPrimaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    text = "START",
                    onClick = StartOptionsGameAction(viewModel, appState) as () -> Unit
                )
            }
        }
    }
}
