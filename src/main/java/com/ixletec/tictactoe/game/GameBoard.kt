package com.ixletec.tictactoe.game

import androidx.compose.runtime.mutableStateOf
import kotlin.math.max
import kotlin.math.min
import kotlin.random.Random

class GameBoard {

    /**
     * Nine empty cells in row-major order, index 0 top-left to 8 bottom-right; the board state
     * starts as a mutable copy of it.
     */
    val initialBoard = listOf(*Array(9) { Player.EMPTY })
    val bestMove = mutableStateOf<Int?>(null) // to store the index of the best move to make
    val board = mutableStateOf(initialBoard.toMutableList())

    val currentPlayer = mutableStateOf(Player.PLAYER1)

    fun emptyCells(): ArrayList<Int> {
        val emptyCells = ArrayList<Int>()
        for (i in board.value.indices) {
            if (board.value[i] == Player.EMPTY) {
                emptyCells.add(i)
            }
        }
        return emptyCells
    }

    /**
     * Writes into the list in place without replacing board.value, so the write alone does not
     * assign a new value to the state holder.
     */
    fun place(index: Int, player: Player) {
        board.value[index] = player
    }

    fun switchPlayer() {
        if (currentPlayer.value == Player.PLAYER1) {
            currentPlayer.value = Player.PLAYER2
        } else if (currentPlayer.value == Player.PLAYER2) {
            currentPlayer.value = Player.PLAYER1
        }
    }

    /**
     * Diagonal rules are tried before the random fallback, and the first matching case wins. A
     * pair of EMPTY cells does not count as matching.
     */
    fun makeComputerMove() {
        val player = Player.PLAYER2
        when {
            // Two matching cells on the main diagonal (0, 4, 8) and the third one empty:
            // the computer takes the empty cell
            board.value[0] != Player.EMPTY && board.value[0] == board.value[4] && board.value[8] == Player.EMPTY -> {
                place(8, player)
            }

            board.value[0] != Player.EMPTY && board.value[0] == board.value[8] && board.value[4] == Player.EMPTY -> {
                place(4, player)
            }

            board.value[4] != Player.EMPTY && board.value[4] == board.value[8] && board.value[0] == Player.EMPTY -> {
                place(0, player)
            }

            // Two matching cells on the second diagonal (2, 4, 6) and the third one empty:
            // the computer takes the empty cell
            board.value[2] != Player.EMPTY && board.value[2] == board.value[4] && board.value[6] == Player.EMPTY -> {
                place(6, player)
            }

            board.value[2] != Player.EMPTY && board.value[2] == board.value[6] && board.value[4] == Player.EMPTY -> {
                place(4, player)
            }

            board.value[4] != Player.EMPTY && board.value[4] == board.value[6] && board.value[2] == Player.EMPTY -> {
                place(2, player)
            }

            // random placement
            else -> {
                // Throws when no cell is empty, so call this only while the board still has a free
                // cell.
                val rnd = Random.nextInt(emptyCells().size)
                place(emptyCells()[rnd], player)
            }
        }
    }

    /*
    A win is secured by three identical tokens placed consecutively along
    a line. Eight winning lines are possible, three horizontal, three vertical,
    two diagonal
     */
    fun checkWinningLine(p: Player, wonLine: (Cell) -> Unit): Boolean {
        val b = board.value
        /*
        0 1 2
        3 4 5
        6 7 8
         */
        return when {
            // horizontal lines
            b[0] == b[1] && b[1] == b[2] && b[2] == p -> {
                wonLine(Cell.HL1)
                true
            }
            b[3] == b[4] && b[4] == b[5] && b[5] == p -> {
                wonLine(Cell.HL2)
                true
            }
            b[6] == b[7] && b[7] == b[8] && b[8] == p -> {
                wonLine(Cell.HL3)
                true
            }
            // vertical lines
            b[0] == b[3] && b[3] == b[6] && b[6] == p -> {
                wonLine(Cell.VL1)
                true
            }
            b[1] == b[4] && b[4] == b[7] && b[7] == p -> {
                wonLine(Cell.VL2)
                true
            }
            b[2] == b[5] && b[5] == b[8] && b[8] == p -> {
                wonLine(Cell.VL3)
                true
            }
            // diagonal lines
            b[0] == b[4] && b[4] == b[8] && b[8] == p -> {
                wonLine(Cell.DL1)
                true
            }
            b[2] == b[4] && b[4] == b[6] && b[6] == p -> {
                wonLine(Cell.DL2)
                true
            }
            else -> false
        }
    }

    /**
     * Passes no-op callbacks so no winning line is reported. The game is over on either player's
     * win or a full board.
     */
    fun isGameOver() = checkWinningLine(Player.PLAYER1) {} ||
            checkWinningLine(Player.PLAYER2) {} ||
            emptyCells().isEmpty()

    /**
     * Scores the position from PLAYER2's side, 1 for a PLAYER2 win, -1 for a PLAYER1 win, 0 for a
     * draw. Each cell is filled and then reset, so the board ends as it began.
     */
    fun minimax(depth: Int, player: Player): Int {
        val c = Player.EMPTY
        val p1 = Player.PLAYER1
        val p2 = Player.PLAYER2
        if (checkWinningLine(p2) {}) {
            return 1
        }
        if (checkWinningLine(p1) {}) {
            return -1
        }
        if (emptyCells().isEmpty()) {
            return 0
        }
        var min = Int.MAX_VALUE
        var max = Int.MIN_VALUE

        for (i in emptyCells().indices) {
            val index = emptyCells()[i]
            if (player == p2) {
                place(index, p2)
                // Each trial move is scored by letting PLAYER1 reply, and depth grows by one per
                // level.
                val score = minimax(depth + 1, p1)
                max = max(score, max)
                // At the root, the latest move that does not lose is kept, so a later draw can
                // replace an earlier one.
                if (score >= 0 && depth == 0) {
                    bestMove.value = index
                }
                // A winning move cannot be beaten, so the cell is cleared and the search stops
                // early.
                if (score == 1) {
                    board.value[index] = c
                    break
                }
                // If every root move loses, the last empty cell is chosen, so bestMove is never
                // left unset.
                // The trial move stands here, so emptyCells() is one shorter than the loop.
                if (i == emptyCells().size && max < 0 && depth == 0) {
                    // if it's the last iteration and max is still negative, the move
                    // [at this point the index] is still the best move.

                    bestMove.value = index
                }
            } else if (player == p1) {
                place(index, p1)
                min = min(minimax(depth + 1, p2), min)
                // PLAYER1 stops at the first reply that wins for them, since no lower score
                // exists.
                if (min == -1) {
                    board.value[index] = c
                    break
                }
            }
            board.value[index] = c // reset index to empty [c]
        }
        return if (player == p2) {
            max
        } else {
            min
        }
    }
}
