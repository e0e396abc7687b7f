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
import ui.components.playerTextField
import ui.components.selectOptionToolbar

@Composable
fun SeriesGameOptionsScreen(appState: AppState) {
    // These calls run on every recomposition, not once, so they must stay cheap and repeat safely.
    appState.setScreen(NavRoute.SeriesOptionsRoute)
    appState.setColor(Color.White)
    val viewModel: SeriesOptionsScreenViewModel = hiltViewModel()
    LazyColumn{
        item {
            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
                //top bar
                selectOptionToolbar(onBackArrowClick = remember(appState) { NavigateBackAction(appState) })
                GamePieceOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    initialSelection = 6,
                    onGamePieceSelected = remember(viewModel) { GamePieceSelectedAction(viewModel) }
                )
                playerTextField(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    labelText = "Player 1",
                    placeHolderText = "Player 1",
                    textFieldText = viewModel.player1Name.value,
                    peiceColor = viewModel.boardSize.value.player1PieceColor,
                    isNumber = false,
                    onPlayerNameChanged = remember(viewModel) { Player1NameChangedAction(viewModel) },
                    onPlayerClear = remember(viewModel) { Player1ClearAction(viewModel) }
                )
                playerTextField(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    labelText = "Player 2",
                    placeHolderText = "Player 2",
                    textFieldText = viewModel.player2Name.value,
                    peiceColor = viewModel.boardSize.value.player2PieceColor,
                    isNumber = true,
                    onPlayerNameChanged = remember(viewModel) { Player2NameChangedAction(viewModel) },
                    onPlayerClear = remember(viewModel) { Player2ClearAction(viewModel) }
                )
                TotalRoundsOptionDropDown(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                    initialSelection = 6,
                    onTotalRoundsSelected = remember(viewModel) { TotalRoundsSelectedAction(viewModel) }
                )
                // The button reads player1Name and player2Name state on every recomposition, so
                // editing either field updates its enabled state.
                FilledPrimaryButton(
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp),
                    buttonEnabled = viewModel.player1Name.value.length >= 3 && viewModel.player2Name.value.length >=3 && (viewModel.player1Name.value != viewModel.player2Name.value),
                    text = "START",
                    onButtonClick = remember(viewModel, appState) { StartGameAction(viewModel, appState) }
                )
            }
        }
    }
}
