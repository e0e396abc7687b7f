/*
 * Builds the series-game options form: it registers its route and a white color with AppState,
 * gets its view model through Hilt, and lays every input out inside one LazyColumn item. The
 * fields read names and pieces from the view model, and user events go to action objects built
 * around that view model. Each action object is wrapped in remember keyed on its inputs, so
 * recompositions reuse it until the view model or AppState changes.
 */
package app.series.screen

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
import com.ixletec.tictactoe.features.series.viewmodel.SeriesOptionsScreenViewModel

import ui.components.FilledPrimaryButton
import ui.components.GamePieceOptionDropDown
import ui.components.TotalRoundsOptionDropDown
import ui.components.PlayerTextField
import ui.components.SelectOptionToolbar
import app.multiplayer.screen.NavigateBackAction

@Composable
fun SeriesGameOptionsScreen(appState: AppState) {
    // These setters run on every recomposition, not just the first, because they are not inside an
    // effect.
    appState.setScreen(NavRoute.SeriesOptionsRoute.INSTANCE)
    appState.setColor(Color.White)
    val viewModel: SeriesOptionsScreenViewModel = hiltViewModel()
    // The whole form is a single item, so the LazyColumn acts as a scroll container rather than a
    // list of rows.
    LazyColumn{
        item {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                //top bar
                SelectOptionToolbar(onBackClick = remember(appState) { NavigateBackAction(appState) as () -> Unit })
                GamePieceOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onGamePieceSelect = remember(viewModel) { GamePieceSelectedAction(viewModel) }
                )
                // pieceRes reads player1Piece from the current gamePiece, so the icon follows
                // whichever piece pairing the view model holds.
                PlayerTextField(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    labelName = "Player 1",
                    hintName = "Player 1",
                    value = viewModel.player1Name.value,
                    pieceRes = viewModel.gamePiece.value.player1Piece,
                    isDone = false,
                    onValueChange = remember(viewModel) { Player1NameChangedAction(viewModel) },
                    onCancelClick = remember(viewModel) { Player1ClearAction(viewModel) }
                )
                // This field differs from the first only in its labels, the player2 values and
                // actions, and isDone set to true.
                PlayerTextField(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    labelName = "Player 2",
                    hintName = "Player 2",
                    value = viewModel.player2Name.value,
                    pieceRes = viewModel.gamePiece.value.player2Piece,
                    isDone = true,
                    onValueChange = remember(viewModel) { Player2NameChangedAction(viewModel) },
                    onCancelClick = remember(viewModel) { Player2ClearAction(viewModel) }
                )
                TotalRoundsOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    onTotalRoundSelect = remember(viewModel) { TotalRoundsSelectedAction(viewModel) }
                )
                // Enabled only when both names have at least three characters and are not equal.
                // For example, "Ann" and "Bob" enable it, while "Al" and "Bob" or "Ann" and "Ann"
                // do not; the comparison is case-sensitive, so "ann" and "Ann" count as different.
                FilledPrimaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    enabled = viewModel.player1Name.value.length >= 3 && viewModel.player2Name.value.length >=3 && (viewModel.player1Name.value != viewModel.player2Name.value),
                    text = "START",
                    onClick = remember(viewModel, appState) { StartGameAction(viewModel, appState) }
                )
            }
        }
    }
}
