package com.ixletec.tictactoe.features.multiplayer.viewmodel

import analytics.Analytics
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import callbacks.Player1Callback
import callbacks.Player2Callback
import com.applovin.mediation.ads.MaxInterstitialAd
import com.ixletec.tictactoe.app.BaseViewModel
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.GameResult
import com.ixletec.tictactoe.game.Player
import com.ixletec.tictactoe.game.SoundManager
import model.GameMode
import model.GamePiece

class MultiplayerGameScreenViewModel(
    analytics: Analytics,
    private val game: GameBoard,
    private val currentPlayer: SoundManager,
) : BaseViewModel() {

    init {
        analytics.logScreen(screenName = "multiplayer_game_screen")
    }

    /**
     * Null until an ad is assigned.
     */
    var interstitialAd: MaxInterstitialAd? = null

    val difficulty: MutableState<GameMode> = mutableStateOf(GameMode.Default)
    val status: MutableState<GamePiece> = mutableStateOf(GamePiece.BoardSizeOption.Default)
    val currentTurn = game.currentPlayer
    val playerName = mutableStateOf("You")
    val botName = mutableStateOf("Bot")
    val moves = game.board
    val isLoading = mutableStateOf(false)
    val board = mutableStateOf(Cell.EMPTY)
    val winner = mutableStateOf(Player.EMPTY)
    val result = mutableStateOf(GameResult.DRAW)
    val player1Score = mutableStateOf(0)
    val player2Score = mutableStateOf(0)

    /**
     * Applies no move; it only reads the board. isLoading holds the game-over flag. PLAYER1 is
     * checked first, so it wins if both players have a line. A draw needs no line and no empty
     * cells. Otherwise winner and result keep their values.
     */
    fun makeMove() {
        isLoading.value = game.isGameOver()
        if (isLoading.value) {
            if (game.checkWinningLine(Player.PLAYER1, Player1Callback(this))) declareWinner(Player.PLAYER1)
            else if (game.checkWinningLine(Player.PLAYER2, Player2Callback(this))) declareWinner(Player.PLAYER2)
            else if (game.emptyCells().isEmpty()) {
                winner.value = Player.EMPTY
                result.value = GameResult.DRAW
            }
        }
    }

    /**
     * Only PLAYER1 or PLAYER2 adds to a score. result becomes WIN for any player passed.
     */
    fun declareWinner(player: Player) {
        winner.value = player
        if (winner.value == Player.PLAYER1) {
            player1Score.value += 1
        } else if (winner.value == Player.PLAYER2) {
            player2Score.value += 1
        }
        result.value = GameResult.WIN
    }
}
