package start

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import app.navigation.Navigation
import app.navigation.rememberAppState
import app.state.AppState
import app.theme.TicTacToeTheme
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.ixletec.tictactoe.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

// The host's part that the driver and the tests share.

/** MainActivity under the Compose rule, the shadow media player told that every raw sound plays 1 s. */
fun mainActivityRule() = createAndroidComposeRule<MainActivity>().also {
    // This sets the shadow's static state whenever a rule is made. events.clear() drops the
    // shadow's own end event, so trackEnd at 1000 ms is the only one.
    ShadowMediaPlayer.setMediaInfoProvider {
        ShadowMediaPlayer.MediaInfo(1000, 0).apply { events.clear(); scheduleEventAtOffset(1000, trackEnd) }
    }
}

/**
 * The end of a track. The shadow's own end event restarts a looping track, and its handler then
 * schedules the next event once more, so each loop doubles the pending events until the main looper
 * does nothing else. This one rewinds a looping track's clock to 0 and leaves the scheduling to the
 * handler; a track that does not loop completes as before.
 */
private val trackEnd = ShadowMediaPlayer.MediaEvent { player, shadow ->
    if (player.isLooping) {
        // The first call leaves only the time played since start, e.g. 1000 ms after one loop;
        // setting its negative brings the raw position to 0 without restarting the player.
        shadow.setCurrentPosition(0)
        shadow.setCurrentPosition(-shadow.currentPositionRaw)
    } else {
        shadow.doStop()
        shadow.invokeCompletionListener()
    }
}

/**
 * Lets [ms] pass on Compose's clock and on the main looper alike (view-model delays, such as the
 * splash and the bot, wait on the looper).
 */
fun AndroidComposeTestRule<*, *>.pass(ms: Long) {
    // With auto-advance off, Compose's clock moves only by these steps, in step with the looper.
    mainClock.autoAdvance = false
    var left = ms
    while (left > 0) {
        // Steps of at most 16 ms, about a frame, let frames and looper tasks alternate; 1000 ms is
        // 62 steps of 16 and one of 8. Zero or less passes nothing.
        val step = minOf(left, 16L)
        mainClock.advanceTimeBy(step)
        shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS)
        left -= step
    }
}

/**
 * Shows the app's theme and navigation graph in the activity, as its scaffold does, and hands back
 * the AppState, so that a test can open a route that no element leads to.
 */
fun AndroidComposeTestRule<*, MainActivity>.showNavigation(): AppState {
    lateinit var appState: AppState
    runOnUiThread { activity.setContent { TicTacToeTheme { appState = rememberAppState(); Navigation(appState) } } }
    // appState is set while the content composes; the 100 ms lets that happen before it is read.
    pass(100)
    return appState
}
