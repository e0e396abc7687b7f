/*
 * Holds the display state for the single-player result screen as Compose state: colours from
 * AppColors, result text and icon, mode and piece ids, and a confetti flag. All of it starts at
 * win values. The screen is logged once on creation, and analytics and musicPlayer are exposed to
 * callers.
 */
package com.ixletec.tictactoe.features.single_player.viewmodel

import androidx.compose.runtime.mutableStateOf
import analytics.Analytics2
import com.ixletec.tictactoe.R
import com.ixletec.tictactoe.app.BaseViewModel
import com.ixletec.tictactoe.game.SoundManager
import app.theme.AppColors

class SinglePlayerResultScreenViewModel(
    analyticsRepository: Analytics2,
    val musicPlayer: SoundManager
): BaseViewModel(){
    val analytics = analyticsRepository
    val screenColor = mutableStateOf( AppColors.primary)
    val backgroundColor = mutableStateOf( AppColors.secondary)
    val cardColor = mutableStateOf( AppColors.primary)
    val accentColor = mutableStateOf( AppColors.accent)
    /**
     * Starts with win text, emoji, and mode and piece ids of 1. The screen shows these until
     * other values are assigned.
     */
    val resultText = mutableStateOf( "YOU WIN")
    val resultIcon = mutableStateOf( R.drawable.won_emoji)
    val gameModeId = mutableStateOf(1)
    val gamePieceId = mutableStateOf(1)
    /**
     * Confetti starts off, even though the initial text and icon show a win.
     */
    val showConfetti = mutableStateOf(false)
    init {
        analyticsRepository.logScreen("single_player_result_screen")
    }
}
