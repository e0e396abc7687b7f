package singleplayergame

import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel
import com.ixletec.tictactoe.game.Cell

/** Stores the line player one won with, so the board draws it. */
class PlayerOneWinCheck(private val vm: SinglePlayerGameScreenViewModel) : (Cell) -> Unit {
    /**
     * Both checks write the same state, so the stored line does not say whether the player or the
     * bot won.
     */
    override fun invoke(line: Cell) {
        vm.winningLine.value = line
    }
}

/** Stores the line the bot won with, so the board draws it. */
class PlayerTwoWinCheck(private val vm: SinglePlayerGameScreenViewModel) : (Cell) -> Unit {
    override fun invoke(line: Cell) {
        vm.winningLine.value = line
    }
}
