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
    @JvmField val game: GameBoard,
    @JvmField val musicPlayer: SoundManager,
) : BaseViewModel() {

    init {
        analytics.logScreen(screenName = "multiplayer_game_screen")
    }

    /**
     * Unset until the game screen assigns an ad.
     */
    lateinit var interstitialAd: MaxInterstitialAd

    val gameMode: MutableState<GameMode> = mutableStateOf(GameMode.Easy)
    @JvmField val playerPiece: MutableState<GamePiece> = mutableStateOf(GamePiece.Player1)
    val currentPlayer = game.currentPlayer
    @JvmField val playerOneName = mutableStateOf("You")
    @JvmField val playerTwoName = mutableStateOf("Bot")
    val board = game.board
    @JvmField val isGameOver = mutableStateOf(false)
    val winningLine = mutableStateOf(Cell.EMPTY)
    val winner = mutableStateOf(Player.EMPTY)
    val result = mutableStateOf(GameResult.DRAW)
    val player1Score = mutableStateOf(0)
    val player2Score = mutableStateOf(0)

    /**
     * Applies no move; it only reads the board. isGameOver holds the game-over flag. PLAYER1 is
     * checked first, so it wins if both players have a line. A draw needs no line and no empty
     * cells. Otherwise winner and result keep their values.
     */
    fun updateGameState() {
        isGameOver.value = game.isGameOver()
        if (isGameOver.value) {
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
