/*
 * Plays looping background music through a lazily created MediaPlayer and short effects through a
 * SoundPool loaded at construction. Both play paths first check the stored "Sound" preference,
 * which defaults to true, and music also honours soundMuted. pauseMusic keeps the player so it can
 * resume, while stopMusic releases it and clears the reference so the next play builds a new one.
 */
package com.ixletec.tictactoe.game

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.SoundPool
import androidx.compose.runtime.mutableStateOf
import com.ixletec.tictactoe.R

class SoundManager(
    val settings: SettingsRepository,
    val context: Context
) {
    var musicPlayer: MediaPlayer? = null

    val audioAttributes =
        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()

    val soundPool =
        SoundPool.Builder().setMaxStreams(10).setAudioAttributes(audioAttributes).build()
    /**
     * SoundPool loads asynchronously, so a play call made before a sample finishes loading may be
     * silent.
     */
    val clickSoundId = soundPool.load(context, R.raw.click_sound, 1)
    val winSoundId = soundPool.load(context, R.raw.win_sound, 1)
    val loserSoundId = soundPool.load(context, R.raw.loser_sound, 1)

    val soundMuted = mutableStateOf(false)

    fun playBackgroundMusic() {
        if (!settings.preferences.preferences.getBoolean("Sound", true)) return
        if (!soundMuted.value) {
            // Created once and reused, so after pauseMusic the start call below resumes the same
            // player.
            if (musicPlayer == null) {
                musicPlayer = MediaPlayer.create(context, R.raw.bg_music, audioAttributes, 0)
                musicPlayer!!.setVolume(0.75f, 0.75f)
                musicPlayer!!.isLooping = true
            }
            musicPlayer!!.start()
        }
    }


    fun playSoundEffect(gameSound: GameSound) {
        if (!settings.preferences.preferences.getBoolean("Sound", true)) return
        when (gameSound) {
            GameSound.PLACE -> {
                // Full volume on both channels, priority 0, no loop, normal playback rate.
                soundPool.play(clickSoundId, 1f, 1f, 0, 0, 1f)
            }

            GameSound.ROUND_WIN -> {
                soundPool.play(winSoundId, 1f, 1f, 0, 0, 1f)
            }

            GameSound.ROUND_LOST -> {
                soundPool.play(loserSoundId, 1f, 1f, 0, 0, 1f)
            }
        }

    }

    fun pauseMusic() {
        if (musicPlayer?.isPlaying == true) {
            musicPlayer?.pause()
        }
    }

    fun stopMusic() {
        if (musicPlayer != null) {
            musicPlayer?.stop()
            musicPlayer?.release()
            musicPlayer = null
        }
    }
}
