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
import ui.components.playerTextField
import ui.components.selectOptionToolbar

@Composable
fun MultiplayerOptionsScreen(
    appState: AppState
) {
    // These assignments run on every recomposition, not once per entry, so shared app state is
    // rewritten each time the screen redraws.
    appState.screenState = NavRoute.MULTIPLAYER_OPTIONS.route
    appState.colorState = Color.White
    // Scoped by Hilt to the current navigation destination, so the names typed here survive
    // recomposition and configuration changes while the screen stays on the back stack.
    val viewModel: MultiplayerOptionsScreenViewModel = hiltViewModel()
    // The whole form is a single lazy item, so it scrolls as one block and is never partly
    // disposed.
    LazyColumn {
        item {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top
            ) {
                selectOptionToolbar(
                    action = remember(appState) {
                        ResetAppStateAction(
                            appState = appState
                        )
                    }
                )
                GamePieceOptionDropDown(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    height = 6,
                    action = remember(viewModel) {
                        SelectOptionAction(
                            viewModel = viewModel
                        )
                    }
                )
                playerTextField(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    placeHolder = "Player 1",
                    label = "Player 1",
                    text = viewModel.playerOneName.value,
                    color = viewModel.uiState.value.playerOneColor,
                    setNameAction = remember(viewModel) {
                        SetPlayerOneNameAction(
                            viewModel = viewModel
                        )
                    },
                    clearNameAction = remember(viewModel) {
                        ClearPlayerOneNameAction(
                            viewModel = viewModel
                        )
                    }
                )
                playerTextField(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 10.dp
                    ),
                    placeHolder = "Player 2",
                    label = "Player 2",
                    text = viewModel.playerTwoName.value,
                    color = viewModel.uiState.value.playerTwoColor,
                    isPlayer2 = true,
                    setNameAction = remember(viewModel) {
                        SetPlayerTwoNameAction(
                            viewModel = viewModel
                        )
                    },
                    clearNameAction = remember(viewModel) {
                        ClearPlayerTwoNameAction(
                            viewModel = viewModel
                        )
                    }
                )
                // START is enabled only when both names have at least 3 characters and differ
                // exactly, e.g. "Ann"/"Bob" enables it, "Al"/"Bob" or "Ann"/"Ann" does not; the
                // comparison is case-sensitive, so "Ann"/"ann" passes.
                FilledPrimaryButton(
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 20.dp
                    ),
                    enabled = viewModel.playerOneName.value.length >= 3 &&
                            viewModel.playerTwoName.value.length >= 3 &&
                            viewModel.playerOneName.value != viewModel.playerTwoName.value,
                    text = "START",
                    action = remember(viewModel, appState) {
                        StartMultiplayerGameAction(
                            viewModel = viewModel,
                            appState = appState
                        )
                    }
                )
            }
        }
    }
}
