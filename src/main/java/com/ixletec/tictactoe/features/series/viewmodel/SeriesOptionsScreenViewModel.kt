/*
 * Holds the series setup choices as Compose state, defaulting to two rounds, the Player1 piece and
 * placeholder names, and logs the screen once on creation.
 */
package com.ixletec.tictactoe.features.series.viewmodel

import androidx.compose.runtime.mutableStateOf
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel
import model.GamePiece

class SeriesOptionsScreenViewModel(
    analyticsRepository: Analytics2
):BaseViewModel(){
    val gamePiece =mutableStateOf<GamePiece>( GamePiece.Player1)
    val totalRounds = mutableStateOf( 2 )
    val player1Name = mutableStateOf("Player1")
    val player2Name = mutableStateOf("Player2")

    init {
        analyticsRepository.logScreen("series_options_screen")
    }
}
