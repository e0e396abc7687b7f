/*
 * Backs the home screen. It logs the screen once on creation, stores the sound setting through
 * EnableSoundAction, and opens a share chooser with the app's store link.
 */
package com.ixletec.tictactoe.features.home.viewmodel

import android.content.Context
import android.content.Intent
import analytics.Analytics2
import app.settings.sound.EnableSoundAction
import com.ixletec.tictactoe.BuildConfig
import com.ixletec.tictactoe.app.BaseViewModel
import com.ixletec.tictactoe.game.SettingsRepository

class HomeScreenViewModel(
    analyticsRepository: Analytics2,
    val settings: SettingsRepository
) : BaseViewModel() {

    /**
     * Stores the "Sound" setting that SoundManager reads before each play.
     */
    suspend fun updateSound(enabled: Boolean) {
        EnableSoundAction(this, enabled).enable()
    }

    /**
     * Opens a chooser to send the app's store link as text.
     */
    fun shareApp(context: Context) {
        // The link uses the build's application ID, so it follows that ID rather than a fixed
        // package name.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(
                Intent.EXTRA_TEXT,
                "https://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}"
            )
        }
        // The chooser title is a fixed English string, not a resource.
        context.startActivity(Intent.createChooser(intent, "Share via"))
    }

    init {
        analyticsRepository.logScreen("home_screen")
    }
}
