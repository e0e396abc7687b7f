/*
 * Tests the app shell around the games: the splash and notification channel at launch, the sound,
 * share and rate buttons on Home, the three cards opening their options, and the about screen.
 * Home's buttons are found by their position among all clickable nodes. Activities the app starts
 * are read from Robolectric's shadow application, not launched. The sound setting is read straight
 * from the "Settings" shared preferences, so the test checks what was stored, not what is on
 * screen. Tests that use Home first wait past the splash.
 */
package shell

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import start.mainActivityRule
import start.pass
import start.showNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShellTest {
    @get:Rule
    val rule = mainActivityRule()

    private val app: Application = ApplicationProvider.getApplicationContext()

    private fun pass(ms: Long) = rule.pass(ms)

    /**
     * The tests use index 0 for sound, 1 for share and 2 for rate, so this relies on these being
     * the first clickable nodes on Home.
     */
    private fun homeButton(index: Int) = rule.onAllNodes(hasClickAction())[index]

    /**
     * Reads true when nothing has been stored yet.
     */
    private fun sound() = app.getSharedPreferences("Settings", Context.MODE_PRIVATE).getBoolean("Sound", true)

    @Test
    fun launchShowsSplashThenHomeWithThreeCards() {
        pass(100)
        rule.onNodeWithText("v1.0").assertExists()
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("Default Channel"))
        // 2800 ms in all: the splash is gone and Home shows.
        pass(2700)
        rule.onNodeWithText("v1.0").assertDoesNotExist()
        rule.onNodeWithContentDescription("Single Player Card").assertExists()
        rule.onNodeWithContentDescription("Multiplayer Card").assertExists()
        rule.onNodeWithContentDescription("Series Card").assertExists()
    }

    @Test
    fun soundToggleIsStoredAndReadBackAfterRestart() {
        pass(2600)
        homeButton(0).performClick()
        pass(100)
        // The first click turns sound off from its default of on.
        assertEquals(false, sound())
        // Rebuilds the activity. The second click can only give true if the toggle started from
        // the stored false.
        rule.activityRule.scenario.recreate()
        pass(500)
        homeButton(0).performClick()
        pass(100)
        assertEquals(true, sound())
    }

    @Test
    fun shareOpensSendChooser() {
        pass(2600)
        homeButton(1).performClick()
        // Takes the started intent off the shadow's queue. The chooser carries the send intent in
        // EXTRA_INTENT.
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.ixletec.tictactoe", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateOpensMarketOrToastsWithoutStore() {
        pass(2600)
        homeButton(2).performClick()
        assertEquals(Uri.parse("market://details?id=com.ixletec.tictactoe"), shadowOf(app).nextStartedActivity.data)
        // From here on, a startActivity call with no matching activity fails, so the second click
        // takes the no-store path and shows a toast.
        shadowOf(app).checkActivities(true)
        homeButton(2).performClick()
        // The leading space is part of the expected text.
        assertEquals(" Unable to find market app", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun eachCardOpensItsOptionsScreen() {
        pass(2600)
        // Each card is paired with a label that only its own options screen shows.
        for ((card, marker) in listOf("Single Player Card" to "Difficulty", "Multiplayer Card" to "Player 1", "Series Card" to "Total Rounds")) {
            rule.onNodeWithContentDescription(card).performClick()
            pass(1000)
            rule.onNodeWithText("Select your Options").assertExists()
            rule.onNodeWithText(marker).assertExists()
            // Back returns to Home before the next card is tried.
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            pass(1000)
        }
        rule.onNodeWithText("Total Rounds").assertDoesNotExist()
    }

    @Test
    fun aboutShowsVersionAndDescription() {
        // The returned state's navController is driven directly to reach a route with no button on
        // Home.
        val appState = rule.showNavigation()
        rule.runOnUiThread { appState.navController.navigate("about_screen") }
        pass(500)
        rule.onNodeWithText("Version 1.0").assertExists()
        rule.onNodeWithText(app.getString(com.ixletec.tictactoe.R.string.app_description)).assertExists()
    }
}
