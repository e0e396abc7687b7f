package com.ixletec.tictactoe.features.single_player.viewmodel

import androidx.compose.runtime.mutableStateOf
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel
import options.GameMode
import options.GamePiece

class SinglePlayerOptionsScreenViewModel(
    analyticsRepository: Analytics2
):BaseViewModel(){
    /**
     * Starts at the default difficulty.
     */
    val difficulty = mutableStateOf( GameMode.DifficultyOption.DEFAULT)
    /**
     * Starts at the default board size.
     */
    val boardSize =mutableStateOf( GamePiece.BoardSizeOption.DEFAULT)

    init {
        analyticsRepository.trackScreen("single_player_options_screen")
    }
}
