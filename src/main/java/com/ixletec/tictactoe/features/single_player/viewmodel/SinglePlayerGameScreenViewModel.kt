/*
 * Runs a single-player game against a bot on a shared GameBoard and exposes the board and outcome
 * as Compose state. evaluateRound tests PLAYER1's line before PLAYER2's and passes the winner to
 * setWinner. A finished board with no line and no empty cells is recorded as a draw.
 * resumeMusicPlay restarts background music only while the game is not over.
 */
package com.ixletec.tictactoe.features.single_player.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import analytics.Analytics2
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixletec.tictactoe.app.BaseViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.SoundManager
import kotlinx.coroutines.launch
import model.GameMode
import model.GamePiece
import singleplayergame.PlayerOneWinCheck
import singleplayergame.PlayerTwoWinCheck

class SinglePlayerGameScreenViewModel(
    analyticsRepository: Analytics2,
    @JvmField val game: GameBoard,
    @JvmField val musicPlayer: SoundManager
    ):BaseViewModel(){
    val difficulty = mutableStateOf<GameMode.DifficultyOption>(GameMode.Easy)
    val gamePiece =mutableStateOf<GamePiece>( GamePiece.Player1)
    val currentPlayer = game.currentPlayer
    val playerName=mutableStateOf("You")
    val botName=mutableStateOf("Bot")
    val board = game.board
    val isGameOver = mutableStateOf(false)
    val winningLine = mutableStateOf(Cell.EMPTY)
    val winner =mutableStateOf(Player.EMPTY)
    val result = mutableStateOf(GameResult.DRAW)
    init {
        analyticsRepository.logScreen("single_player_game_screen")
    }

    fun evaluateRound() {
        // isGameOver is set to whether the board is finished, so true means the game has ended.
        isGameOver.value = game.isGameOver()
        if (isGameOver.value) {
            var winner :Player
            when{
                // PLAYER1 is tested first, so it takes precedence if both lines are reported.
                game.checkWinningLine(Player.PLAYER1, PlayerOneWinCheck(this)) ->     winner =Player.PLAYER1
                game.checkWinningLine(Player.PLAYER2, PlayerTwoWinCheck(this)) ->     winner =Player.PLAYER2
                else -> {
                    if (game.emptyCells().isEmpty()) {
                        this.winner.value =Player.EMPTY
                        result.value = GameResult.DRAW
                    }
                    // Returning here skips setWinner, so a finished board that has no line but
                    // still has empty cells leaves winner and result unchanged.
                    return
                }
            }
            setWinner(winner)

        }
    }
    fun resumeMusicPlay (){
        viewModelScope.launch {
            // Music restarts only while isGameOver is false, meaning the board is not finished.
            if(!isGameOver.value)
                musicPlayer.playBackgroundMusic()
        }
    }
    fun setWinner(winner: Player) {
        this.winner.value=winner
        // Only PLAYER1 counts as a win: setWinner(PLAYER2) gives LOSE, and so does
        // setWinner(Player.EMPTY).
        result.value = if(winner ==Player.PLAYER1) GameResult.WIN else GameResult.LOSE
    }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd:MaxInterstitialAd
}
