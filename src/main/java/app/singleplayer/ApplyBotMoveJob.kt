/*
 * Plays the computer's turn in single-player mode. After a short pause it places a PLAYER2 piece
 * on the view model's game according to the chosen difficulty, copies the board into the view
 * model, has the round evaluated, and passes the turn only if play goes on. ApplyBotMoveJob wraps
 * this as a suspend function over a CoroutineScope, so it can be launched as a coroutine body.
 */
package app.singleplayer

import model.GameMode
import com.ixletec.tictactoe.features.single_player.viewmodel.SinglePlayerGameScreenViewModel
import com.ixletec.tictactoe.game.Player.EMPTY
import com.ixletec.tictactoe.game.Player.PLAYER2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * This must run in a coroutine, and if that coroutine is cancelled during the delay, no move is
 * made.
 */
@Suppress("UNUSED")
suspend fun applyBotMove(vm: SinglePlayerGameScreenViewModel) {
    delay(500)

    val game = vm.game
    val diff = vm.difficulty.value

    // On a full board no piece is placed, but the board sync, round evaluation and possible turn
    // switch below still run.
    if (game.emptyCells().isNotEmpty()) {
        when (diff) {
            GameMode.Easy -> game.makeComputerMove()

            GameMode.Hard -> {
                // Indices 0 to 8 are read row by row, as the row checks 0-1-2, 3-4-5 and 6-7-8
                // show. A pair counts whichever piece it holds, so one rule both completes a line
                // and blocks one, and the first match in source order is taken. For example, with
                // b[0] and b[4] matching and b[8] empty, the bot takes 8 before any row or column
                // is checked.
                val b = game.board.value

                // Fill the free cell of the first line whose other two cells hold the same piece
                when {
                    // --- Diagonal tips ---
                    b[0] != EMPTY && b[0] == b[4] && b[8] == EMPTY -> game.place(8, PLAYER2)
                    b[0] != EMPTY && b[0] == b[8] && b[4] == EMPTY -> game.place(4, PLAYER2)
                    b[4] != EMPTY && b[4] == b[8] && b[0] == EMPTY -> game.place(0, PLAYER2)
                    b[2] != EMPTY && b[2] == b[4] && b[6] == EMPTY -> game.place(6, PLAYER2)
                    b[2] != EMPTY && b[2] == b[6] && b[4] == EMPTY -> game.place(4, PLAYER2)
                    b[4] != EMPTY && b[4] == b[6] && b[2] == EMPTY -> game.place(2, PLAYER2)

                    // --- Row tips ---
                    b[0] != EMPTY && b[0] == b[1] && b[2] == EMPTY -> game.place(2, PLAYER2)
                    b[0] != EMPTY && b[0] == b[2] && b[1] == EMPTY -> game.place(1, PLAYER2)
                    b[1] != EMPTY && b[1] == b[2] && b[0] == EMPTY -> game.place(0, PLAYER2)

                    b[3] != EMPTY && b[3] == b[4] && b[5] == EMPTY -> game.place(5, PLAYER2)
                    b[3] != EMPTY && b[3] == b[5] && b[4] == EMPTY -> game.place(4, PLAYER2)
                    b[4] != EMPTY && b[4] == b[5] && b[3] == EMPTY -> game.place(3, PLAYER2)

                    b[6] != EMPTY && b[6] == b[7] && b[8] == EMPTY -> game.place(8, PLAYER2)
                    b[6] != EMPTY && b[6] == b[8] && b[7] == EMPTY -> game.place(7, PLAYER2)
                    b[7] != EMPTY && b[7] == b[8] && b[6] == EMPTY -> game.place(6, PLAYER2)

                    // --- Column tips ---
                    b[0] != EMPTY && b[0] == b[3] && b[6] == EMPTY -> game.place(6, PLAYER2)
                    b[0] != EMPTY && b[0] == b[6] && b[3] == EMPTY -> game.place(3, PLAYER2)
                    b[3] != EMPTY && b[3] == b[6] && b[0] == EMPTY -> game.place(0, PLAYER2)

                    b[1] != EMPTY && b[1] == b[4] && b[7] == EMPTY -> game.place(7, PLAYER2)
                    b[1] != EMPTY && b[1] == b[7] && b[4] == EMPTY -> game.place(4, PLAYER2)
                    b[4] != EMPTY && b[4] == b[7] && b[1] == EMPTY -> game.place(1, PLAYER2)

                    b[2] != EMPTY && b[2] == b[5] && b[8] == EMPTY -> game.place(8, PLAYER2)
                    b[2] != EMPTY && b[2] == b[8] && b[5] == EMPTY -> game.place(5, PLAYER2)
                    b[5] != EMPTY && b[5] == b[8] && b[2] == EMPTY -> game.place(2, PLAYER2)

                    // No such line
                    else -> game.makeComputerMove()
                }
            }

            GameMode.Impossible -> {
                // The search starts at depth 0 for PLAYER2, and its choice is read back from
                // bestMove below.
                game.minimax(0, PLAYER2)

                // If bestMove holds null, no piece is placed this turn.
                game.bestMove.value?.let { bestMove ->
                    game.place(bestMove, PLAYER2)
                }
            }
        }
    }

    // The game's board is copied into the view model's own state so that observers of vm.board see
    // the move.
    vm.board.value = game.board.value
    vm.evaluateRound()

    // The turn is handed over only when the view model reports the game as not over after
    // evaluation.
    if (!vm.isGameOver.value) {
        game.switchPlayer()
    }
}

/** The bot's answer in the form MoveHandler launches on the view model's scope. */
class ApplyBotMoveJob(private val vm: SinglePlayerGameScreenViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and the work runs in whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = applyBotMove(vm)
}
