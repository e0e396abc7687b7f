/*
 * Tests of music and sound effects around a single player game, and of its screen event. Every
 * MediaPlayer created is recorded through ShadowMediaPlayer's create listener, and the last one is
 * read as the music. Sound effects are found through RecordingSoundPool. startGame stops the
 * Compose clock from advancing by itself, so time moves only through pass. tap and back act on the
 * UI thread, as a device would.
 */
package sound

import android.media.MediaPlayer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.lifecycle.Lifecycle
import app.state.SettingsPreferences
import com.ixletec.tictactoe.MainActivity
import com.ixletec.tictactoe.R
import start.mainActivityRule
import start.pass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State

/** Exit dialog, music and sound effects in a single-player game, from MainActivity on; and its screen event. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RecordingSoundPool::class])
class SoundTest {
    private val players = mutableListOf<MediaPlayer>()

    init {
        // Registered when the test instance is built, before the rule starts the activity, so the
        // first player created is recorded too.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
    }

    @get:Rule
    val rule = mainActivityRule()

    @Before
    fun clearPools() = RecordingSoundPool.pools.clear()

    private fun pass(ms: Long) = rule.pass(ms)

    private fun tap(matcher: SemanticsMatcher) {
        // Takes the first match, unlike onNode, which fails when several nodes match.
        val node = rule.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes().first()
        // Invokes the click action directly; a node whose action is null is left alone.
        rule.runOnUiThread { node.config[SemanticsActions.OnClick].action?.invoke() }
        pass(600)
    }

    private fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        pass(600)
    }

    /**
     * The last player created stands for the music; it throws if none was created.
     */
    private fun music() = shadowOf(players.last()).state

    private fun clicked() = RecordingSoundPool.pools.any { it.wasResourcePlayed(R.raw.click_sound) }

    private fun dialogShown() = rule.onAllNodes(hasText("Do you really want to exit ?")).fetchSemanticsNodes().isNotEmpty()

    private fun startGame() {
        // With automatic advance off, animations and delays move only when pass is called.
        rule.mainClock.autoAdvance = false
        pass(3000)
        tap(hasContentDescription("Single Player Card"))
        // Starts with the default options, without picking a difficulty.
        tap(hasText("START"))
        pass(1000)
    }

    @Test
    fun musicPlaysInAGameFollowsTheActivityAndAMovePlaysTheClick() {
        startGame()
        assertEquals(State.STARTED, music())
        // Taking the activity back to STARTED runs onPause, and the music pauses. Returning to
        // RESUMED starts it again.
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        assertEquals(State.PAUSED, music())
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        pass(100)
        assertEquals(State.STARTED, music())
        tap(CELL)
        assertTrue(clicked())
    }

    @Test
    fun theGameScreenEventReachesTheAnalyticsStandIn() {
        startGame()
        // Expects the screen name in a message logged under the "FirebaseAnalytics" tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { "single_player_game_screen" in it.msg })
    }

    @Test
    fun withSoundOffNothingPlays() {
        // Committed before the game starts, so the game reads sound as off.
        SettingsPreferences(rule.activity).preferences.edit().putBoolean("Sound", false).commit()
        startGame()
        tap(CELL)
        // No player is playing, not even the music.
        assertTrue(players.none { shadowOf(it).state == State.STARTED })
        assertFalse(clicked())
    }

    @Test
    fun backShowsTheDialogWithMusicPausedAndNoResumes() {
        startGame()
        back()
        assertTrue(dialogShown())
        // Opening the dialog pauses the music; "No" resumes it.
        assertEquals(State.PAUSED, music())
        tap(hasText("No"))
        assertFalse(dialogShown())
        assertEquals(State.STARTED, music())
    }

    @Test
    fun yesStopsTheMusicAndLeavesTheGame() {
        startGame()
        back()
        tap(hasText("Yes"))
        assertFalse(dialogShown())
        // "Yes" leaves no player running and returns to Home.
        assertTrue(players.none { shadowOf(it).state == State.STARTED })
        assertTrue(rule.onAllNodes(hasContentDescription("Single Player Card")).fetchSemanticsNodes().isNotEmpty())
    }

    private companion object {
        // An empty board cell: enabled, clickable, and with no text or description of its own.
        val CELL = isEnabled() and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)
    }
}
