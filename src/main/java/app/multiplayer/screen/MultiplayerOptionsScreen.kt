/*
 * Builds the setup form for a two-player game as one lazy list item: a toolbar, a game piece
 * dropdown, a name field for each player and a start button. Each control reads its value from a
 * view model obtained through Hilt. Input goes back through action objects built around that view
 * model or the shared app state. Each action object is wrapped in remember, keyed on what it uses.
 * The start button stays disabled until the two names pass a length and distinctness check.
 */
package app.multiplayer.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import app.navigation.NavRoute
import app.state.AppState

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerOptionsScreenViewModel

import ui.components.FilledPrimaryButton
import ui.components.GamePieceOptionDropDown
import model.GamePiece
import ui.components.PlayerTextField
import ui.components.SelectOptionToolbar

@Composable
fun MultiplayerOptionsScreen(
    appState: AppState
) {
    // Runs on every composition of this function, giving the shared app state this route's single
    // instance and white before any content is laid out.
    appState.setScreen(NavRoute.MultiplayerOptionsRoute.INSTANCE)
    appState.setColor(Color.White)
    // hiltViewModel returns the same instance across recompositions for the current owner, so the
    // names and piece read below persist between recompositions.
    val viewModel: MultiplayerOptionsScreenViewModel = hiltViewModel()
    LazyColumn {
        item {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                SelectOptionToolbar(
                    onBackClick = remember(appState) {
                        // The action object is cast to the plain function type the toolbar
                        // expects; remember keyed on appState keeps one instance across
                        // recompositions, so the toolbar gets an unchanged callback.
                        NavigateBackAction(
                            appState
                        ) as () -> Unit
                    }
                )
                GamePieceOptionDropDown(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    onGamePieceSelect = remember(viewModel) {
                        SelectOptionAction(
                            viewModel
                        ) as (GamePiece) -> Unit
                    }
                )
                // Both name fields take their piece from the same selectedPiece value, using
                // player1Piece here and player2Piece below.
                PlayerTextField(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    hintName = "Player 1",
                    labelName = "Player 1",
                    value = viewModel.playerOneName.value,
                    pieceRes = viewModel.selectedPiece.value.player1Piece,
                    onValueChange = remember(viewModel) {
                        SetPlayerOneNameAction(
                            viewModel
                        ) as (String) -> Unit
                    },
                    onCancelClick = remember(viewModel) {
                        ClearPlayerOneNameAction(
                            viewModel
                        ) as () -> Unit
                    }
                )
                // Mirrors the first field but is bound to the player two name and piece, and only
                // this field passes isDone as true.
                PlayerTextField(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    hintName = "Player 2",
                    labelName = "Player 2",
                    value = viewModel.playerTwoName.value,
                    pieceRes = viewModel.selectedPiece.value.player2Piece,
                    isDone = true,
                    onValueChange = remember(viewModel) {
                        SetPlayerTwoNameAction(
                            viewModel
                        ) as (String) -> Unit
                    },
                    onCancelClick = remember(viewModel) {
                        ClearPlayerTwoNameAction(
                            viewModel
                        ) as () -> Unit
                    }
                )
                // Needs both names to have at least three characters and to differ. The comparison
                // is exact and case-sensitive: "Ann" and "Bob" enable the button, "Al" with "Bob"
                // or "Ann" with "Ann" do not, but "ann" with "Ann" does.
                FilledPrimaryButton(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
                    enabled = viewModel.playerOneName.value.length >= 3 &&
                            viewModel.playerTwoName.value.length >= 3 &&
                            viewModel.playerOneName.value != viewModel.playerTwoName.value,
                    text = "START",
                    onClick = remember(viewModel, appState) {
                        // Keyed on both viewModel and appState because the start action is built
                        // from both, so a change to either yields a new callback.
                        StartMultiplayerGameAction(
                            viewModel,
                            appState
                        ) as () -> Unit
                    }
                )
            }
        }
    }
}
