package app.ui.gameresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.model.GamePiece
import app.navigation.GameResultRoute
import app.navigation.MultiplayerGameRoute
import app.navigation.SeriesGameRoute
import app.state.AppState
import app.theme.AppColors
import ui.components.GameResultComponents
import com.ixletec.tictactoe.features.game_result.viewmodel.GameResultScreenViewModel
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
    appState.setCurrentRoute(GameResultRoute)
    val viewModel: GameResultScreenViewModel = hiltViewModel()
    var isLoading by remember { mutableStateOf(true) }

    // Any currentPlayer other than 2, including 0 or negative values, falls back to the same piece
    // as player 1.
    val piece = when (currentPlayer) {
        1 -> GamePiece.BoardSizeOption.instance
        2 -> GamePiece.X.instance
        else -> GamePiece.BoardSizeOption.instance
    }

    // Every setter and the non-local state update run on each recomposition until the 500 ms delay
    // clears isLoading, so they must tolerate being repeated with the same arguments.
    if (isLoading) { // Set up data while the screen is loading
        viewModel.setPieceColor(piece)
        viewModel.setBoardSize(boardSize)
        viewModel.setIsLocalGame(isLocalGame)
        viewModel.setIsSeries(isSeries)
        viewModel.setPlayerOne(playerOne)
        viewModel.setPlayerTwo(playerTwo)
        viewModel.setScoreOne(scoreOne)
        viewModel.setScoreTwo(scoreTwo)
        viewModel.setSeriesGameId(seriesGameId)
        // Reads the flag back from the view model just set above, so the state update only runs
        // for games that are not local.
        if (!viewModel.getIsLocalGame()) {
            viewModel.getGameController().updateState(2)
        }
        // Keyed on Unit, the effect starts once per entry into composition, so later
        // recompositions during loading do not restart the delay.
        LaunchedEffect(Unit) {
            delay(500)
            isLoading = false
        }
    }

    val winColor = AppColors.winColor
    val loseColor = AppColors.loseColor
    val drawColor = AppColors.drawColor
    val textColor = AppColors.textColor

    GameResultComponents.setupResultUI(
        playerOne = playerOne,
        playerTwo = playerTwo,
        scoreOne = scoreOne,
        scoreTwo = scoreTwo,
        piece = piece,
        boardSize = boardSize,
        isLocalGame = isLocalGame,
        isSeries = isSeries,
        winColor = winColor,
        loseColor = loseColor,
        drawColor = drawColor,
        textColor = textColor,
        onHomeClick = {
            appState.navigateBack()
        },
        onNewGameClick = {
            val route = when {
                // Series routes carry the series game id so the next game joins that series;
                // otherwise a plain multiplayer route is built without it.
                viewModel.getIsSeries() -> {
                    SeriesGameRoute.buildPath(
                        seriesGameId = viewModel.getSeriesGameId(),
                        localPlayer = viewModel.getPieceColor().code,
                        playerOne = viewModel.getPlayerOne(),
                        playerTwo = viewModel.getPlayerTwo()
                    )
                }
                else -> {
                    // The route takes the piece code stored in the view model, not the local piece
                    // value, so both must stay in step through setPieceColor.
                    MultiplayerGameRoute.buildPath(
                        localPlayer = viewModel.getPieceColor().code,
                        playerOne = viewModel.getPlayerOne(),
                        playerTwo = viewModel.getPlayerTwo()
                    )
                }
            }
            appState.navigateTo(route, GameResultRoute.route)
        }
    )
}
