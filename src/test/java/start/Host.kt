package start

import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import java.util.concurrent.TimeUnit
import org.robolectric.Shadows.shadowOf

/**
 * The host's part that the driver and the tests share: lets [ms] pass on Compose's clock and on the
 * main looper alike (view-model delays, such as the splash and the bot, wait on the looper).
 */
fun AndroidComposeTestRule<*, *>.pass(ms: Long) {
    mainClock.autoAdvance = false
    var left = ms
    while (left > 0) {
        val step = minOf(left, 16L)
        mainClock.advanceTimeBy(step)
        shadowOf(Looper.getMainLooper()).idleFor(step, TimeUnit.MILLISECONDS)
        left -= step
    }
}
