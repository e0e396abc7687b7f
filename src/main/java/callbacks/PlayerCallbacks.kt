package callbacks

import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel
import com.ixletec.tictactoe.game.Cell

/** Stores player one's winning line in the view model, which draws it. */
class Player1Callback(private val viewModel: MultiplayerGameScreenViewModel) : (Cell) -> Unit {
    /**
     * Both players' callbacks write the same state, so the stored line does not record which
     * player won.
     */
    override fun invoke(line: Cell) {
        viewModel.winningLine.value = line
    }
}

/** Stores player two's winning line in the view model, which draws it. */
class Player2Callback(private val viewModel: MultiplayerGameScreenViewModel) : (Cell) -> Unit {
    override fun invoke(line: Cell) {
        viewModel.winningLine.value = line
    }
}
