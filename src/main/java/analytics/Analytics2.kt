package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends each screen event to Firebase Analytics as a "screen_view" with the screen's name.
 */
class Analytics2(context: Context) : Analytics {
    /**
     * getInstance returns one process-wide FirebaseAnalytics, so every Analytics2 shares it.
     */
    val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logScreen(screenName: String) {
        // Each call builds a new Bundle, so no parameters carry over between events.
        val bundle = Bundle()
        bundle.putString("screen_name", screenName)
        firebaseAnalytics.logEvent("screen_view", bundle)
    }
}
