/*
 * Tests the series view model directly, built with its real collaborators rather than through the
 * UI. The play helper calls it the way the board does: place a piece, score the round, switch the
 * player. Robolectric's main looper is idled by hand so the delayed start of the next round runs.
 * Idling further then shows that this step runs only once. Scores, round, winning line and
 * game-over state are all read from the view model's values.
 */
package series

import android.content.Context
import android.os.Looper
import analytics.Analytics2
import androidx.test.core.app.ApplicationProvider
import app.state.SettingsPreferences
import com.ixletec.tictactoe.features.series.viewmodel.SeriesGameScreenViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.SettingsRepository
import com.ixletec.tictactoe.game.SoundManager
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** SeriesGameScreenViewModel.evaluateRound / addWin, driven as the series board drives them. */
@RunWith(RobolectricTestRunner::class)
class SeriesRulesTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Built by hand with an application context, so each test gets a fresh view model with round 1
     * and a 0 : 0 score.
     */
    private val vm = SeriesGameScreenViewModel(
        Analytics2(context), GameBoard(), SoundManager(SettingsRepository(SettingsPreferences(context)), context)
    )

    /** Each cell in turn: place the current player's piece, score the round, pass the turn. */
    private fun play(vararg cells: Int) = cells.forEach {
        vm.game.place(it, vm.currentPlayer.value)
        // Runs before switchPlayer, while currentPlayer is still the player who just moved.
        vm.evaluateRound()
        vm.game.switchPlayer()
    }

    /**
     * Advances the main looper's clock, running tasks posted with a delay up to that time.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun score() = vm.player1Score.value to vm.player2Score.value

    @Test
    fun wonRoundScoresTheWinnerAndTheNextRoundStartsOnceOnAClearBoard() {
        // Three rounds, so the first round is not the last.
        vm.maxRounds.value = 3
        // Player 1 takes 0, 1 and 2, completing the top row (HL1) on the fifth move.
        play(0, 3, 1, 4, 2)
        assertEquals(1 to 0, score())
        assertEquals(Cell.HL1, vm.winningLine.value)
        idle(1000)
        assertEquals(2, vm.currentRound.value)
        assertEquals(List(9) { Player.EMPTY }, vm.board.value)
        assertEquals(Cell.EMPTY, vm.winningLine.value)
        assertFalse(vm.isGameOver.value)
        // Five more seconds still leave round 2, so the next round was started only once.
        idle(5000)
        assertEquals(2, vm.currentRound.value)
    }

    @Test
    fun drawnRoundScoresNobodyAndStillMovesOn() {
        vm.maxRounds.value = 3
        // Nine moves with no line: the round is drawn.
        play(0, 1, 2, 4, 3, 5, 7, 6, 8)
        assertEquals(0 to 0, score())
        assertEquals(GameResult.DRAW, vm.result.value)
        idle(1000)
        assertEquals(2, vm.currentRound.value)
        assertEquals(List(9) { Player.EMPTY }, vm.board.value)
    }

    @Test
    fun lastRoundScoresItsWinnerAndEndsTheSeries() {
        // With maxRounds left as constructed, the second round ends the series, as the asserts
        // below show.
        play(0, 3, 1, 4, 2)
        idle(1000)
        // Player 2 completes the middle row 3-4-5 (HL2), which makes the score 1 : 1.
        play(0, 3, 1, 4, 8, 5)
        assertEquals(1 to 1, score())
        // A tied series has no winner.
        assertEquals(Player.EMPTY, vm.winner.value)
        assertEquals(Cell.HL2, vm.winningLine.value)
        assertTrue(vm.isGameOver.value)
        // After the series ends, idling starts no new round and clears nothing.
        idle(5000)
        assertEquals(2, vm.currentRound.value)
        assertEquals(Cell.HL2, vm.winningLine.value)
    }
}
