package series

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import start.mainActivityRule
import start.pass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The series jobs from Home: options, then rounds played on the board, then the series result. */
@RunWith(RobolectricTestRunner::class)
class SeriesTest {
    @get:Rule
    val rule = mainActivityRule()

    private fun pass(ms: Long) = rule.pass(ms)

    /** From Home to the series options, with the two names typed in. */
    private fun options(one: String, two: String) {
        // Waits past the splash before Home can be clicked.
        pass(2600)
        rule.onNodeWithContentDescription("Series Card").performClick()
        pass(1000)
        rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(one)
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement(two)
        pass(200)
    }

    /** Taps board cells in turn (the players alternate), the board being the only list of taps. */
    private fun play(vararg cells: Int) = cells.forEach {
        // Board cells are the clickable children of keyed list items. The index is the cell number
        // in row-major order.
        rule.onAllNodes(hasClickAction() and hasParent(SemanticsMatcher.keyIsDefined(SemanticsProperties.IndexForKey)))[it]
            .performClick()
        pass(100)
    }

    @Test
    fun optionsStartSeriesWithChosenRoundsAndNamesOnlyWhenNamesDiffer() {
        // Equal names: START must leave the options screen open.
        options("Ann", "Ann")
        rule.onNodeWithText("START").performClick()
        pass(1000)
        rule.onNodeWithText("Total Rounds").assertExists()
        rule.onAllNodes(hasSetTextAction())[1].performTextReplacement("Bob")
        // Opens the rounds menu. Choosing "3" sets the series length shown as "1 / 3".
        rule.onNodeWithContentDescription("close dropdown menu").performClick()
        pass(500)
        rule.onNodeWithText("3").performClick()
        pass(500)
        rule.onNodeWithText("START").performClick()
        pass(1000)
        rule.onNodeWithText("Total Rounds").assertDoesNotExist()
        rule.onNodeWithText("ROUND 1").assertExists()
        rule.onNodeWithText("1 / 3").assertExists()
        rule.onNodeWithText("Ann").assertExists()
        rule.onNodeWithText("Bob").assertExists()
        rule.onNodeWithText("0 : 0").assertExists()
        // Back during a series asks for confirmation. "No" must keep the game at round 1 of 3.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        pass(500)
        rule.onNodeWithText("No").performClick()
        pass(500)
        rule.onNodeWithText("Do you really want to exit ?").assertDoesNotExist()
        rule.onNodeWithText("1 / 3").assertExists()
    }

    @Test
    fun eachRoundScoresItsWinnerThenTheResultShowsTheSeriesScore() {
        // A name with a slash stays one name on the way to the game and the result.
        options("Ann/Bo", "Bob")
        rule.onNodeWithText("START").performClick()
        pass(2000)
        play(0, 3, 1, 4, 2)
        // Score is shown as first : second player, here after round 1.
        rule.onNodeWithText("1 : 0").assertExists()
        // Waits for the delayed start of the next round.
        pass(1100)
        rule.onNodeWithText("ROUND 2").assertExists()
        // The series length was left at its default, so round 2 is the last.
        rule.onNodeWithText("2 / 2").assertExists()
        // Only the two player cards still show a piece: the board is clear.
        rule.onAllNodesWithContentDescription("Player Piece").assertCountEquals(2)
        pass(1600)
        play(0, 3, 1, 4, 2)
        rule.onNodeWithText("2 : 0").assertExists()
        pass(2000)
        // No "Round" text means the result screen has replaced the game.
        rule.onNodeWithText("Round").assertDoesNotExist()
        rule.onNodeWithText("2 : 0").assertExists()
        rule.onNodeWithText("Ann/Bo").assertExists()
        rule.onNodeWithText("Bob").assertExists()
    }
}
