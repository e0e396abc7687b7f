/*
 * Plain JUnit tests of GameBoard's rules, with no Android runtime. The board helper turns a
 * nine-character string into the board's value. The tests cover line detection, game over, the
 * simple computer move and minimax. For minimax they also check that the search leaves only
 * bestMove set and restores the board.
 */
package sound

import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.GameBoard
import com.ixletec.tictactoe.game.Player
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of GameBoard (the single-player and sound areas share this one file). */
class GameBoardTest {

    // "X" is PLAYER1, "O" is PLAYER2, "." is empty; cells in row-major order.
    private fun board(cells: String) = GameBoard().apply {
        // Replaces the board of a fresh GameBoard, so each test starts from exactly the cells
        // given.
        board.value = cells.map {
            when (it) {
                'X' -> Player.PLAYER1
                'O' -> Player.PLAYER2
                else -> Player.EMPTY
            }
        }.toMutableList()
    }

    @Test
    fun checkWinningLineReportsEachOfTheEightLines() {
        val lines = mapOf(
            "XXX......" to Cell.HL1, "...XXX..." to Cell.HL2, "......XXX" to Cell.HL3,
            "X..X..X.." to Cell.VL1, ".X..X..X." to Cell.VL2, "..X..X..X" to Cell.VL3,
            "X...X...X" to Cell.DL1, "..X.X.X.." to Cell.DL2
        )
        for ((cells, line) in lines) {
            var reported = Cell.EMPTY
            // The callback receives the line found; reported stays EMPTY if it is never called.
            assertTrue(cells, board(cells).checkWinningLine(Player.PLAYER1) { reported = it })
            assertEquals(cells, line, reported)
            // The same boards give no line for PLAYER2.
            assertFalse(cells, board(cells).checkWinningLine(Player.PLAYER2) {})
        }
        // A full board where X has no complete row, column or diagonal.
        assertFalse(board("XXOOOXXXO").checkWinningLine(Player.PLAYER1) {})
    }

    @Test
    fun isGameOverOnWinOrFullBoardOnly() {
        assertFalse(board(".........").isGameOver())
        assertFalse(board("XXO.O....").isGameOver())
        // O holds 0, 4 and 8, so the game is over before the board is full.
        assertTrue(board("OXX.O...O").isGameOver())
        // Full but with no winner: the game is still over.
        assertTrue(board("XXOOOXXXO").isGameOver())
    }

    @Test
    fun makeComputerMoveCompletesDiagonalOrTakesOneFreeCell() {
        val diagonal = board("X...X....")
        diagonal.makeComputerMove()
        // X holds 0 and 4, so the move blocks at 8.
        assertEquals(Player.PLAYER2, diagonal.board.value[8])
        // An empty pair on the main diagonal is no pair: the other diagonal's crosses are blocked.
        val other = board("..X...X..")
        other.makeComputerMove()
        assertEquals(Player.PLAYER2, other.board.value[4])

        val random = board("XO.XOO.XX")
        // Cells 2 and 6 are free. The assert only checks that one of them was taken, so either
        // choice passes.
        random.makeComputerMove()
        assertEquals(1, random.emptyCells().size)
        assertEquals(4, random.board.value.count { it == Player.PLAYER2 })
    }

    @Test
    fun minimaxWinsWhenItCanAndOtherwiseBlocks() {
        val win = board("XX.OO.X..")
        win.minimax(0, Player.PLAYER2)
        // O holds 3 and 4, so 5 wins.
        assertEquals(5, win.bestMove.value)
        // The search must leave the board exactly as it found it.
        assertEquals(board("XX.OO.X..").board.value, win.board.value)

        val block = board("XX..O....")
        block.minimax(0, Player.PLAYER2)
        // No win for O is open, so it blocks X's top row at 2.
        assertEquals(2, block.bestMove.value)
        assertEquals(board("XX..O....").board.value, block.board.value)
    }
}
