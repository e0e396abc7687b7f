package app.ui.gameresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import model.GamePiece
import app.navigation.NavRoute.GameResultRoute
import app.navigation.NavRoute.MultiplayerGameRoute
import app.navigation.NavRoute.SeriesGameRoute
import app.state.AppState
import app.theme.AppColors
import ui.components.SetupResultUI
import com.ixletec.tictactoe.features.game_result.viewmodel.GameResultScreenViewModel
import com.ixletec.tictactoe.game.GameSound
import kotlinx.coroutines.delay

/**
 * int currentPlayer
 * int boardSize
 * boolean isLocalGame
 * boolean isSeries
 * string playerOne
 * string playerTwo
 * int scoreOne
 * int scoreTwo
 * int seriesGameId
 */
@Composable
fun GameResultScreen(
    appState: AppState,
    currentPlayer: Int,
    boardSize: Int,
    isLocalGame: Boolean,
    isSeries: Boolean,
    playerOne: String,
    playerTwo: String,
    scoreOne: Int,
    scoreTwo: Int,
    seriesGameId: Int
) {
    appState.setScreen(GameResultRoute.INSTANCE)
    val viewModel: GameResultScreenViewModel = hiltViewModel()
    var isLoading by remember { mutableStateOf(true) }

    // Any currentPlayer other than 2, including 0 or negative values, falls back to the same piece
    // as player 1.
    val piece = when (currentPlayer) {
        1 -> GamePiece.Player1
        2 -> GamePiece.Player2
        else -> GamePiece.Player1
    }

    // Every setter runs on each recomposition until the 500 ms delay clears isLoading, so they must
    // tolerate being repeated with the same arguments; the sound plays once.
    if (isLoading) { // Set up data while the screen is loading
        viewModel.status.value = piece
        viewModel.boardSize.value = boardSize
        viewModel.isLocalGame.value = isLocalGame
        viewModel.isSeries.value = isSeries
        viewModel.player1Name.value = playerOne
        viewModel.player2Name.value = playerTwo
        viewModel.player1Wins.value = scoreOne
        viewModel.player2Wins.value = scoreTwo
        viewModel.totalRounds.value = seriesGameId
        // Keyed on Unit, the effect starts once per entry into composition, so later
        // recompositions during loading neither replay the sound nor restart the delay.
        LaunchedEffect(Unit) {
            // Reads the flag back from the view model just set above, so the sound only plays for
            // games that are not local.
            if (!viewModel.isLocalGame.value) {
                viewModel.game.playSoundEffect(GameSound.ROUND_WIN)
            }
            delay(500)
            isLoading = false
        }
    }

    val winColor = AppColors.winColor
    val loseColor = AppColors.loseColor
    val drawColor = AppColors.drawColor
    val textColor = AppColors.textColor

    SetupResultUI(
        playerOneName = playerOne,
        playerTwoName = playerTwo,
        playerOneScore = scoreOne,
        playerTwoScore = scoreTwo,
        gamePiece = piece,
        animationType = boardSize,
        playerWon = isLocalGame,
        showWinner = isSeries,
        patternColor = winColor,
        cardColor = loseColor,
        buttonColor = drawColor,
        patternTint = textColor,
        onBackClick = {
            appState.navigateBack()
        },
        onRetryClick = {
            val route = when {
                // Series routes carry the series game id so the next game joins that series;
                // otherwise a plain multiplayer route is built without it.
                viewModel.isSeries.value -> {
                    SeriesGameRoute.buildPath(
                        viewModel.totalRounds.value,
                        viewModel.status.value.id,
                        viewModel.player1Name.value,
                        viewModel.player2Name.value
                    )
                }
                else -> {
                    // The route takes the piece code stored in the view model, not the local piece
                    // value, so both must stay in step through viewModel.status.
                    MultiplayerGameRoute.buildPath(
                        viewModel.status.value.id,
                        viewModel.player1Name.value,
                        viewModel.player2Name.value
                    )
                }
            }
            appState.navigateTo(route, GameResultRoute.INSTANCE.route)
        }
    )
}
