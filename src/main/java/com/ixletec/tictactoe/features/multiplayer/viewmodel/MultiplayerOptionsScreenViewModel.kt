/*
 * Keeps the piece and the two player names chosen on the multiplayer options screen as Compose
 * state, and logs one screen view when constructed.
 */
package com.ixletec.tictactoe.features.multiplayer.viewmodel

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.ixletec.tictactoe.app.BaseViewModel
import model.GamePiece

class MultiplayerOptionsScreenViewModel(
    analytics: Analytics,
): BaseViewModel() {

    /**
     * This runs before the fields below exist, since Kotlin initializes in declaration order.
     */
    init {
        analytics.logScreen(screenName = "multiplayer_game_screen")
    }

    @JvmField val selectedPiece: MutableState<GamePiece> = mutableStateOf(GamePiece.Player1)
    @JvmField val playerOneName = mutableStateOf("Player1")
    @JvmField val playerTwoName = mutableStateOf("Player2")
}
