/*
 * Checks how the multiplayer view model decides the end of a game. Each case loads a board into a
 * fresh view model, runs updateGameState once, and compares game over, winner, result and winning
 * line. Robolectric supplies the Android context that the sound manager and settings need.
 */
package multi

import analytics.Analytics
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.state.SettingsPreferences
import com.ixletec.tictactoe.features.multiplayer.viewmodel.MultiplayerGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.SettingsRepository
import com.ixletec.tictactoe.game.SoundManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How the multiplayer view model decides the end of a game after each move. */
@RunWith(RobolectricTestRunner::class)
class MultiplayerGameRulesTest {

    // "X" is PLAYER1, "O" is PLAYER2, "." is empty; cells in row-major order.
    private fun afterMove(cells: String): MultiplayerGameScreenViewModel {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val sounds = SoundManager(SettingsRepository(SettingsPreferences(context)), context)
        // An analytics object that does nothing keeps the test away from Firebase.
        val viewModel = MultiplayerGameScreenViewModel(object : Analytics {
            override fun logScreen(screenName: String) {}
        }, GameBoard(), sounds)
        viewModel.board.value = cells.map {
            when (it) {
                'X' -> Player.PLAYER1
                'O' -> Player.PLAYER2
                else -> Player.EMPTY
            }
        }.toMutableList()
        // Only the board is set before this call, so the outcome depends on the cells alone.
        viewModel.updateGameState()
        return viewModel
    }

    private fun assertState(cells: String, over: Boolean, winner: Player, result: GameResult, line: Cell) {
        val viewModel = afterMove(cells)
        assertEquals(cells, over, viewModel.isGameOver.value)
        assertEquals(cells, winner, viewModel.winner.value)
        assertEquals(cells, result, viewModel.result.value)
        assertEquals(cells, line, viewModel.winningLine.value)
    }

    @Test
    fun aLineWinsAFullBoardWithoutOneDrawsAndOtherwisePlayGoesOn() {
        assertState("XXXOO....", true, Player.PLAYER1, GameResult.WIN, Cell.HL1)
        assertState("XX.OOOX..", true, Player.PLAYER2, GameResult.WIN, Cell.HL2)
        // No row, column or diagonal belongs to one player here, and all nine cells are filled, so
        // the result is a draw with no winner and no line.
        assertState("XOXXOOOXX", true, Player.EMPTY, GameResult.DRAW, Cell.EMPTY)
        // With empty cells and no line, play goes on. The result still reads DRAW, so only the
        // over flag tells this case apart from a real draw.
        assertState("XO.......", false, Player.EMPTY, GameResult.DRAW, Cell.EMPTY)
    }
}
