/*
 * Waits one second, then moves the series view model to its next round: increments the round,
 * resets the board and winning line, and switches player.
 */
package app.series.viewmodel

import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel
import com.ixletec.tictactoe.game.Cell

import kotlinx.coroutines.delay

class MoveToNextRoundContinuation(private val viewModel: SeriesGameScreenViewModel) {

    suspend operator fun invoke() {
        // Short pause before the next round starts on a fresh board.
        delay(1000)
        viewModel.currentRound.value++

        viewModel.game.apply {
            // toMutableList gives the board a new list, so moves in the next round leave
            // initialBoard unchanged.
            board.value = initialBoard.toMutableList()
        }
        viewModel.winningLine.value = Cell.EMPTY
        viewModel.game.switchPlayer()
    }
}
