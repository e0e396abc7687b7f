/*
 * Holds Compose state for the game-result screen and logs one analytics screen view when
 * constructed. Nothing here writes the fields after their defaults, so their values come from code
 * that holds the view model.
 */
package com.ixletec.tictactoe.features.game_result.viewmodel

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixletec.tictactoe.app.BaseViewModel
import com.ixletec.tictactoe.game.SoundManager
import model.GamePiece

class GameResultScreenViewModel(
    analytics: Analytics,
    val musicPlayer: SoundManager
): BaseViewModel() {

    init {
        // Init blocks and property initializers run in declaration order, so the fields below are
        // not yet set here.
        analytics.logScreen(screenName = "game_result_screen")
    }

    val gamePiece: MutableState<GamePiece> = mutableStateOf(GamePiece.Player1)
    val winnerPiece = mutableStateOf(0)
    val isGameDraw = mutableStateOf(false)
    val isSeries = mutableStateOf(false)
    val player1Name = mutableStateOf("Player 1")
    val player2Name = mutableStateOf("Player 2")
    val totalRounds = mutableStateOf(2)
    val player1Wins = mutableStateOf(0)
    val player2Wins = mutableStateOf(0)
    val showDialog = mutableStateOf(false)
    val isLoading = mutableStateOf(false)
    val roundCount = mutableStateOf(1)
}
