/*
 * Holds the single-player setup choices as Compose state, with difficulty defaulting to Easy and
 * the piece to Player1, and logs the screen once when created.
 */
package com.ixletec.tictactoe.features.single_player.viewmodel

import androidx.compose.runtime.mutableStateOf
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel
import model.GameMode
import model.GamePiece

class SinglePlayerOptionsScreenViewModel(
    analyticsRepository: Analytics2
):BaseViewModel(){
    val difficulty = mutableStateOf<GameMode>( GameMode.Easy)
    /**
     * Starts at the default piece.
     */
    val gamePiece =mutableStateOf<GamePiece>( GamePiece.Player1)

    init {
        analyticsRepository.logScreen("single_player_options_screen")
    }
}
