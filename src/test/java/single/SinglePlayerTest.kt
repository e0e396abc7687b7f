/*
 * UI tests of single player from MainActivity: options, the game against the bot and the result
 * screen. RecordingSoundPool replaces SoundPool so the sound effects played can be checked. tap
 * needs exactly one clickable match, clicks through the semantics action and waits a second.
 * tapCell counts cells among all clickable nodes except the two header icons. The result screen is
 * reached directly by route, whose three segments set what it shows.
 */
package single

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import com.ixletec.tictactoe.MainActivity
import com.ixletec.tictactoe.R
import start.mainActivityRule
import start.pass
import start.showNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sound.RecordingSoundPool

/** Single player from MainActivity on: options, the game against the bot, the result. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingSoundPool::class])
class SinglePlayerTest {
    @get:Rule
    val rule = mainActivityRule()

    @Before
    fun clearPools() = RecordingSoundPool.pools.clear()

    private fun pass(ms: Long) = rule.pass(ms)

    private fun tap(matcher: SemanticsMatcher) {
        rule.onNode(matcher and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        pass(1000)
    }

    /**
     * True when at least one node shows exactly this text.
     */
    private fun shown(text: String) = rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /**
     * Searches the unmerged tree, so pieces inside merged cells are counted too.
     */
    private fun pieces() = rule.onAllNodes(hasContentDescription("Player Piece"), true).fetchSemanticsNodes().size

    /** The nine board cells: every clickable node of the game screen but the header's two icons. */
    private fun tapCell(index: Int) {
        // Works only while the header icons are the game screen's only other clickable nodes.
        val cells = hasClickAction() and !hasContentDescription("Go Back") and !hasContentDescription("Restart")
        rule.onAllNodes(cells)[index].performSemanticsAction(SemanticsActions.OnClick)
        pass(600)
    }

    private fun startGame(difficulty: String) {
        pass(3000)
        tap(hasContentDescription("Single Player Card"))
        tap(hasContentDescription("Select Difficulty"))
        // The difficulty is chosen from the drop-down opened by the step before.
        tap(hasText(difficulty))
        tap(hasText("START"))
    }

    @Test
    fun optionsGoBackAndStartTheChosenDifficulty() {
        pass(3000)
        tap(hasContentDescription("Single Player Card"))
        // Go Back on the options screen returns to Home.
        tap(hasContentDescription("Go Back"))
        assertTrue(rule.onAllNodes(hasContentDescription("Single Player Card")).fetchSemanticsNodes().isNotEmpty())
        tap(hasContentDescription("Single Player Card"))
        tap(hasContentDescription("Select Difficulty"))
        tap(hasText("Hard"))
        // Picking "Hard" shows the choice in capitals.
        assertTrue(shown("HARD"))
        tap(hasContentDescription("Select GamePiece"))
        tap(hasText("O"))
        tap(hasText("START"))
        // The game screen shows the chosen difficulty.
        assertTrue(shown("HARD"))
        assertTrue(rule.onAllNodes(hasContentDescription("Restart")).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun botAnswersRestartClearsTheBoardAndItsWinOpensTheResult() {
        startGame("Impossible")
        // Two cards show the players' pieces; each move on the board adds one.
        tapCell(0)
        // Two cards, the player's piece and the bot's answer make 4.
        assertEquals(4, pieces())
        tap(hasContentDescription("Restart"))
        // After Restart only the two cards show a piece.
        assertEquals(2, pieces())
        // Minimax answers 0, 1, 3 with 4, 2, 6 and wins on the 2-4-6 diagonal.
        tapCell(0)
        tapCell(1)
        tapCell(3)
        // Two cards, three moves and three answers make 8.
        assertEquals(8, pieces())
        pass(2000)
        // The result appears only after the 2 s wait.
        assertTrue(shown("YOU LOSE"))
    }

    @Test
    fun headerBackOpensTheExitDialog() {
        startGame("Easy")
        tap(hasContentDescription("Go Back"))
        assertTrue(shown("Do you really want to exit ?"))
    }

    @Test
    fun resultShowsItsTextPlaysItsSoundAndGoesBackOrRetries() {
        val appState = rule.showNavigation()
        pass(2900)
        // The route alone sets the result and the difficulty shown; the asserts below pair each
        // route with what appears.
        rule.runOnUiThread { appState.navController.navigate("single_player_result_screen/0/1/1") }
        pass(600)
        assertTrue(shown("YOU WIN"))
        // Passes if any recorded pool played the sound, so the test does not depend on which pool
        // the screen used.
        assertTrue(RecordingSoundPool.pools.any { it.wasResourcePlayed(R.raw.win_sound) })
        tap(hasContentDescription("Go Back"))
        assertTrue(rule.onAllNodes(hasContentDescription("Single Player Card")).fetchSemanticsNodes().isNotEmpty())
        rule.runOnUiThread { appState.navController.navigate("single_player_result_screen/1/3/1") }
        pass(600)
        assertTrue(shown("YOU LOSE"))
        assertTrue(RecordingSoundPool.pools.any { it.wasResourcePlayed(R.raw.loser_sound) })
        tap(hasContentDescription("Restart"))
        // Restart opens a new game whose header shows the difficulty carried by the route.
        assertTrue(shown("IMPOSSIBLE"))
        // Difficulty 4 has no mode of its own and falls back to Easy.
        rule.runOnUiThread { appState.navController.navigate("single_player_result_screen/2/4/1") }
        pass(600)
        assertTrue(shown("IT'S A DRAW"))
    }
}
