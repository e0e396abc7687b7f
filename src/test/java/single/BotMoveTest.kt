/*
 * Tests the Hard bot one move at a time. hardBotOn builds a single player view model with real
 * collaborators, sets Hard difficulty and a row-major board on vm.game, and gives PLAYER2 the
 * turn. It then runs applyBotMove once before returning. Each test reads the cell the bot took and
 * the state that follows through the view model.
 */
package single

import androidx.test.core.app.ApplicationProvider
import analytics.Analytics2
import app.singleplayer.applyBotMove
import app.state.SettingsPreferences
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.Player.EMPTY
import com.ixletec.tictactoe.game.Player.PLAYER1
import com.ixletec.tictactoe.game.Player.PLAYER2
import com.ixletec.tictactoe.game.SettingsRepository
import com.ixletec.tictactoe.game.SoundManager
import kotlinx.coroutines.runBlocking
import model.GameMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Hard bot: it fills the free cell of a line whose other two cells match, to win or to block. */
@RunWith(RobolectricTestRunner::class)
class BotMoveTest {
    private fun hardBotOn(vararg cells: Player): SinglePlayerGameScreenViewModel {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val sounds = SoundManager(SettingsRepository(SettingsPreferences(context)), context)
        val vm = SinglePlayerGameScreenViewModel(Analytics2(context), GameBoard(), sounds)
        vm.difficulty.value = GameMode.Hard
        vm.game.board.value = cells.toMutableList()
        vm.game.currentPlayer.value = PLAYER2
        // Runs the bot move to completion before any assert reads the result.
        runBlocking { applyBotMove(vm) }
        return vm
    }

    @Test
    fun hardCompletesItsOwnLineAndWins() {
        // O holds 2 and 6, so 4 completes the anti-diagonal DL2. X's pair on 0 and 1 has no free
        // cell, since 2 is O's.
        val vm = hardBotOn(PLAYER1, PLAYER1, PLAYER2, EMPTY, EMPTY, EMPTY, PLAYER2, EMPTY, EMPTY)
        assertEquals(PLAYER2, vm.board.value[4])
        assertEquals(Cell.DL2, vm.winningLine.value)
        assertEquals(GameResult.LOSE, vm.result.value)
        // After its winning move the bot keeps the turn.
        assertEquals(PLAYER2, vm.currentPlayer.value)
    }

    @Test
    fun hardBlocksThePlayersLineAndHandsTheTurnBack() {
        // X holds 0 and 4, and 8 is the free cell of that diagonal. O's single piece makes no
        // pair.
        val vm = hardBotOn(PLAYER1, EMPTY, PLAYER2, EMPTY, PLAYER1, EMPTY, EMPTY, EMPTY, EMPTY)
        assertEquals(PLAYER2, vm.board.value[8])
        assertEquals(false, vm.isGameOver.value)
        // After a move that does not end the game, the turn goes back to the human.
        assertEquals(PLAYER1, vm.currentPlayer.value)
    }

    @Test
    fun hardTakesNoEmptyPairForALineAndBlocksTheColumn() {
        // X holds 3 and 6, so the bot blocks at 0. Lines made only of empty cells are not taken as
        // a matching pair.
        val vm = hardBotOn(EMPTY, EMPTY, EMPTY, PLAYER1, EMPTY, PLAYER2, PLAYER1, EMPTY, EMPTY)
        assertEquals(PLAYER2, vm.board.value[0])
    }
}
