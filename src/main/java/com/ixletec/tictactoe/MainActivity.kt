/*
 * Hosts the app's Compose UI and sets up app-wide services when the activity is created: it shows
 * AppContent, registers a default notification channel on API 26 and later, then initializes both
 * ad SDKs.
 */
package com.ixletec.tictactoe

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import main.AppContent
import main.BaseActivity

class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppContent()
        }

        // NotificationChannel exists only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId = "Default Channel"
            val channelName = "Default Channel"

            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }

        MobileAds.initialize(this)

        // The mediation provider is set before initializeSdk is called; the empty callback ignores
        // completion.
        AppLovinSdk.getInstance(this).setMediationProvider("max")
        AppLovinSdk.getInstance(this).initializeSdk {}
    }
}
