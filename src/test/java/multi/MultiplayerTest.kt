/*
 * Drives the multiplayer flow through the UI: open the options from Home, fill both names, start,
 * tap board cells, then check the result screen. The helpers find nodes by semantics alone. The
 * name fields are the nodes with a set-text action. Board cells are clickable nodes with no text
 * and no description in the unmerged tree. Pieces are counted by their "Player Piece" description,
 * less the two player cards. Every test begins with openOptions. Every action is followed by pass,
 * so the UI settles before the next lookup.
 */
package multi

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import start.mainActivityRule
import start.pass
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Multiplayer through the app: options (names, START), the two-player game and the game result. */
@RunWith(RobolectricTestRunner::class)
class MultiplayerTest {
    @get:Rule
    val rule = mainActivityRule()

    /**
     * Checks whether the keys are present, not their contents, so a node whose Text key holds an
     * empty list still counts as labelled.
     */
    private val unlabelled = SemanticsMatcher("no text or description") {
        SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
    }

    /** Clicks through the semantics action, so rows below the small default screen work too. */
    private fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)

    private fun pass(ms: Long) = rule.pass(ms)

    private fun openOptions() {
        // Waits out the splash (ShellTest shows it gone by 2800 ms) before the Multiplayer card
        // can be found.
        pass(3000)
        rule.onNodeWithContentDescription("Multiplayer Card").click()
        pass(600)
    }

    /** The two name fields (the piece drop-down's field is read-only). */
    private fun field(i: Int) = rule.onAllNodes(hasSetTextAction())[i]

    private fun names(one: String, two: String) {
        field(0).performTextReplacement(one)
        field(1).performTextReplacement(two)
        pass(100)
    }

    private fun start() {
        rule.onNodeWithText("START").click()
        pass(1000)
    }

    /** The nine board cells, in row-major order (only they are clickable with no label). */
    private fun tap(vararg cells: Int) {
        for (cell in cells) {
            // Looks the cells up again before each tap because the tree changes after each move.
            // The unmerged tree keeps a child's label from merging into the cell, so a filled cell
            // still matches and the indices stay row-major.
            rule.onAllNodes(hasClickAction() and unlabelled, useUnmergedTree = true)[cell].click()
            pass(100)
        }
    }

    /**
     * Zero means the board has left the screen, which is how the tests detect that the result
     * screen opened.
     */
    private fun cells() = rule.onAllNodes(hasClickAction() and unlabelled, useUnmergedTree = true).fetchSemanticsNodes().size

    /** Pieces on the board: the two player cards show one each too. */
    private fun placed() = rule.onAllNodesWithContentDescription("Player Piece").fetchSemanticsNodes().size - 2

    @Test
    fun namesAndStartOpenTheGameWithBothPlayers() {
        openOptions()
        names("Ann", "Bob")
        // Clicks the one clickable node below the node showing "Ann" (onNode fails if several
        // match). The assert below expects this click to have emptied field 0.
        rule.onNode(hasClickAction() and hasAnyAncestor(hasText("Ann")), useUnmergedTree = true).click()
        pass(100)
        field(0).assert(hasText(""))
        names("Ann", "Bob")
        start()
        rule.onNodeWithText("Ann").assertExists()
        rule.onNodeWithText("Bob").assertExists()
        // No node can take text any more, so the options screen has been left.
        assertEquals(0, rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size)
    }

    @Test
    fun startNeedsTwoDifferentNamesOfThreeCharactersAndNamesStopAtTen() {
        openOptions()
        // Each pair breaks one rule: a first name under three characters, a second name under
        // three, or two equal names. START stays on screen every time.
        for ((one, two) in listOf("Al" to "Bob", "Ann" to "Bo", "Ann" to "Ann")) {
            names(one, two)
            start()
            rule.onNodeWithText("START").assertExists()
        }
        names("Annabelle1", "Bob")
        // An eleventh character is refused, so the field keeps its ten.
        field(0).performTextReplacement("Annabelle12")
        pass(100)
        field(0).assert(hasText("Annabelle1"))
    }

    @Test
    fun playersAlternateAndHeaderRestartClearsTheBoard() {
        openOptions()
        names("Ann", "Bob")
        start()
        tap(0, 3)
        assertEquals(2, placed())
        rule.onNodeWithContentDescription("Restart").click()
        pass(1000)
        assertEquals(0, placed())
        // The names survive the restart.
        rule.onNodeWithText("Bob").assertExists()
        // Had one player taken every cell, 0-4-8 would end the game at the fifth tap.
        tap(0, 3, 1, 4, 8)
        pass(2500)
        // Ann holds 0, 1 and 8 and Bob holds 3 and 4, so no line is complete: the board stays with
        // all five pieces even after 2.5 s.
        assertEquals(5, placed())
    }

    @Test
    fun aWinOpensTheResultWhoseRetryAndBackWork() {
        openOptions()
        // The slash must reach the game and the result screen as part of one name.
        names("Ann/Bo", "Bob")
        start()
        // Ann takes 0, 1 and 8 and Bob takes 3, 4 and 5, so Bob completes the middle row on the
        // sixth tap.
        tap(0, 3, 1, 4, 8, 5)
        pass(2500)
        assertEquals(0, cells())
        rule.onNodeWithText("Ann/Bo").assertExists()
        rule.onNodeWithText("Bob").assertExists()
        rule.onNodeWithContentDescription("Restart").click()
        pass(1000)
        // Restart on the result screen starts a new game on an empty board.
        assertEquals(0, placed())
        rule.onNodeWithText("Bob").assertExists()
        // A draw opens the result as well.
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8)
        pass(2500)
        // After the nine taps neither player holds a line, so the board leaves the screen for the
        // result.
        assertEquals(0, cells())
        rule.onNodeWithContentDescription("Go Back").click()
        pass(600)
        // Go Back from the result returns to Home.
        rule.onNodeWithContentDescription("Multiplayer Card").assertExists()
    }
}
