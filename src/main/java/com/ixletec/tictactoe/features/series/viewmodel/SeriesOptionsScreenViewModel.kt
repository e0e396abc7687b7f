package com.ixletec.tictactoe.features.series.viewmodel

import androidx.compose.runtime.mutableStateOf
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel
import options.GamePiece

class SeriesOptionsScreenViewModel(
    analyticsRepository: Analytics2
):BaseViewModel(){
    val boardSize =mutableStateOf( GamePiece.BoardSizeOption.DEFAULT)
    /**
     * Starts at 2, the same default as maxRounds in the series game.
     */
    val roundsToWin = mutableStateOf( 2 )
    /**
     * These defaults have no space, unlike "Player 1" and "Player 2" in the series game.
     */
    val player1Name = mutableStateOf("Player1")
    val player2Name = mutableStateOf("Player2")

    init {
        analyticsRepository.trackScreen("series_options_screen")
    }
}
