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
 * int gamePieceId
 * int winnerPiece
 * boolean isGameDraw
 * boolean isSeries
 * string playerOne
 * string playerTwo
 * int playerOneWins
 * int playerTwoWins
 * int totalRounds
 */
@Composable
fun GameResultScreen(
    appState: AppState,
    gamePieceId: Int,
    winnerPiece: Int,
    isGameDraw: Boolean,
    isSeries: Boolean,
    playerOne: String,
    playerTwo: String,
    playerOneWins: Int,
    playerTwoWins: Int,
    totalRounds: Int
) {
    appState.setScreen(GameResultRoute.INSTANCE)
    val viewModel: GameResultScreenViewModel = hiltViewModel()
    var isLoading by remember { mutableStateOf(true) }

    // Any gamePieceId other than 2, including 0 or negative values, falls back to the same piece
    // as player 1.
    val piece = when (gamePieceId) {
        1 -> GamePiece.Player1
        2 -> GamePiece.Player2
        else -> GamePiece.Player1
    }

    // Every setter runs on each recomposition until the 500 ms delay clears isLoading, so they must
    // tolerate being repeated with the same arguments; the sound plays once.
    if (isLoading) { // Set up data while the screen is loading
        viewModel.gamePiece.value = piece
        viewModel.winnerPiece.value = winnerPiece
        viewModel.isGameDraw.value = isGameDraw
        viewModel.isSeries.value = isSeries
        viewModel.player1Name.value = playerOne
        viewModel.player2Name.value = playerTwo
        viewModel.player1Wins.value = playerOneWins
        viewModel.player2Wins.value = playerTwoWins
        viewModel.totalRounds.value = totalRounds
        // Keyed on Unit, the effect starts once per entry into composition, so later
        // recompositions during loading neither replay the sound nor restart the delay.
        LaunchedEffect(Unit) {
            // Reads the flag back from the view model just set above, so the sound only plays for
            // games that are not a draw.
            if (!viewModel.isGameDraw.value) {
                viewModel.musicPlayer.playSoundEffect(GameSound.ROUND_WIN)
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
        playerOneScore = playerOneWins,
        playerTwoScore = playerTwoWins,
        gamePiece = piece,
        animationType = winnerPiece,
        isGameDraw = isGameDraw,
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
                // Series routes carry the total rounds, so the retry starts a series of the same length;
                // otherwise a plain multiplayer route is built without it.
                viewModel.isSeries.value -> {
                    SeriesGameRoute.buildPath(
                        viewModel.totalRounds.value,
                        viewModel.gamePiece.value.id,
                        viewModel.player1Name.value,
                        viewModel.player2Name.value
                    )
                }
                else -> {
                    // The route takes the piece code stored in the view model, not the local piece
                    // value, so both must stay in step through viewModel.gamePiece.
                    MultiplayerGameRoute.buildPath(
                        viewModel.gamePiece.value.id,
                        viewModel.player1Name.value,
                        viewModel.player2Name.value
                    )
                }
            }
            appState.navigateTo(route, GameResultRoute.INSTANCE.route)
        }
    )
}
