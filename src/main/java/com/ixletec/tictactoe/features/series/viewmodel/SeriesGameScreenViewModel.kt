/*
 * Holds the Compose state for a multi-round series between two players on a shared GameBoard, and
 * scores each finished round. evaluateRound checks the board, tests PLAYER1's line before
 * PLAYER2's, and adds a point through addWin. It then either settles the series winner from the
 * scores on the last round, or starts MoveToNextRoundContinuation in viewModelScope. currentPlayer
 * and board are read from game once, when the view model is built.
 */
package com.ixletec.tictactoe.features.series.viewmodel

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
import app.series.viewmodel.MoveToNextRoundContinuation
import model.GamePiece
import seriesgame.PlayerOneWinCheck
import seriesgame.PlayerTwoWinCheck

class SeriesGameScreenViewModel(
    analyticsRepository: Analytics2,
    val game: GameBoard,
    val musicPlayer: SoundManager,
): BaseViewModel(){
    val analytics = analyticsRepository
    val player1Score = mutableStateOf(0)
    val player2Score = mutableStateOf(0)
    val player1Name = mutableStateOf("Player 1")
    val player2Name = mutableStateOf("Player 2")
    val isGameOver = mutableStateOf(false)
    val winningLine = mutableStateOf(Cell.EMPTY)
    /**
     * evaluateRound ends the series only when currentRound equals this value, and it never changes
     * currentRound itself; with the default of 2, only the end of round 2 settles the winner.
     */
    val maxRounds = mutableStateOf(2)
    val currentRound = mutableStateOf(1)
    val gamePiece =mutableStateOf<GamePiece>( GamePiece.Player1)
    val currentPlayer = game.currentPlayer
    val board = game.board
    val winner = mutableStateOf(Player.EMPTY)
    val result = mutableStateOf(GameResult.DRAW)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd:MaxInterstitialAd
    init {
        analyticsRepository.logScreen("series_game_screen")
    }

    /**
     * Called after a move. It scores the finished board first, then updates round progress.
     */
    fun evaluateRound() {
        val gameOver = game.isGameOver()
        // isGameOver is set to whether the board is finished, so true here means the round has
        // ended.
        isGameOver.value = gameOver
        if (gameOver) {
            // Every branch of the when below reassigns this, so the PLAYER1 default never survives
            // on its own.
            var result: Player =Player.PLAYER1
            when{
                // PLAYER1 is checked first, so if both lines were reported, PLAYER1 would get the
                // point.
                game.checkWinningLine(Player.PLAYER1, PlayerOneWinCheck(this))-> result =Player.PLAYER1
                game.checkWinningLine(Player.PLAYER2, PlayerTwoWinCheck(this)) ->     result =Player.PLAYER2
                else -> {
                    // The draw state is written only when no cell is empty; otherwise winner and
                    // result keep their previous values.
                    if (game.emptyCells().isEmpty()) {
                        winner.value =Player.EMPTY
                        this.result.value = GameResult.DRAW
                    }
                    // With no line, neither score changes.
                    result = Player.EMPTY
                }
            }
            // Scored before the series winner below is read from the scores.
            if (result != Player.EMPTY) addWin(result)
        }
        if (gameOver) {
            // Last round finished: the series winner is decided by the scores
            if (currentRound.value == maxRounds.value) {
                isGameOver.value = true
                // For example, a 1–1 score after round 2 gives Player.EMPTY, while 2–0 gives
                // PLAYER1.
                winner.value =
                    when {
                        player1Score.value > player2Score.value -> Player.PLAYER1
                        player1Score.value < player2Score.value -> Player.PLAYER2
                        else -> Player.EMPTY
                    }
            } else  {
                // Cleared so the screen treats play as continuing while the next round is
                // prepared.
                isGameOver.value = false
                viewModelScope.launch {
                    MoveToNextRoundContinuation(this@SeriesGameScreenViewModel)()
                }
            }
        }
    }

    fun addWin(player: Player) {
        // result becomes WIN before the player is matched; only the matching score is incremented,
        // and any other value leaves both scores unchanged.
        result.value = GameResult.WIN
        when (player) {
            Player.PLAYER1 -> player1Score.value++
            Player.PLAYER2 -> player2Score.value++
            else -> return
        }
    }
}
