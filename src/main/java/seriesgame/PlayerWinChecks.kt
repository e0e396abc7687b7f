package seriesgame

import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel
import com.ixletec.tictactoe.game.Cell

/** Stores the line player one won the round with, so the board draws it. */
class PlayerOneWinCheck(private val vm: SeriesGameScreenViewModel) : (Cell) -> Unit {
    /**
     * Both checks write the same state, so the stored line does not say which player won the
     * round.
     */
    override fun invoke(line: Cell) {
        vm.winningLine.value = line
    }
}

/** Stores the line player two won the round with, so the board draws it. */
class PlayerTwoWinCheck(private val vm: SeriesGameScreenViewModel) : (Cell) -> Unit {
    override fun invoke(line: Cell) {
        vm.winningLine.value = line
    }
}
