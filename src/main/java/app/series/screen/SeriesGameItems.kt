package app.series.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.navigation.NavRoute
import app.series.ui.drawTopBar
import app.state.AppState
import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.Player
import model.GameMode
import model.GamePiece
import ui.components.GameBoard

/**
 * The series header: back opens the exit dialog, restart stops the music and starts the same
 * series again in place of this one.
 */
@Composable
fun SeriesStickyHeader(
    theme: GameMode,
    isDialogVisible: MutableState<Boolean>,
    viewModel: SeriesGameScreenViewModel,
    appState: AppState
) {
    drawTopBar(theme, { isDialogVisible.value = true }) {
        // Music stops before navigating, so the new screen does not start with the old track still
        // playing.
        viewModel.musicPlayer.stopMusic()
        // The new path reuses maxRounds, the piece id and both names unchanged. The second
        // argument is this game screen's own route, not the options route.
        appState.navigateTo(
            NavRoute.SeriesGameRoute.buildPath(
                viewModel.maxRounds.value,
                viewModel.gamePiece.value.id,
                viewModel.player1Name.value,
                viewModel.player2Name.value
            ),
            NavRoute.SeriesGameRoute.INSTANCE.route
        )
    }
}

/**
 * The board of the current round. A tap places the current player's piece, scores the round and
 * passes the turn.
 */
@Composable
fun SeriesBoardItem(
    theme: GameMode,
    isFreshBoard: Boolean,
    board: List<Player>,
    gamePiece: GamePiece,
    isGameOver: Boolean,
    winningLine: Cell,
    viewModel: SeriesGameScreenViewModel,
    currentPlayer: Player
) {
    Spacer(modifier = Modifier.height(10.dp))
    GameBoard(isFreshBoard, board, theme.color, gamePiece, isGameOver, winningLine) { index ->
        viewModel.game.place(index, currentPlayer)
        // Order matters: the round is scored with the piece just placed. The turn then always
        // passes, even when this placement ended the round.
        viewModel.evaluateRound()
        viewModel.game.switchPlayer()
    }
}

/** Resumes the background music while the series is still running. */
fun resumeBackgroundMusic(viewModel: SeriesGameScreenViewModel) {
    // Once the series is over nothing is resumed. The flag is read once per call.
    if (!viewModel.isGameOver.value)
        viewModel.musicPlayer.playBackgroundMusic()
}
