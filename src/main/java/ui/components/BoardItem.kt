@file:JvmName("BoardItemKt")

package ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixletec.tictactoe.game.Cell
import com.ixletec.tictactoe.game.Player
import model.GamePiece

/**
 * Composable function to display a single item in the Tic-Tac-Toe board.
 *
 * This composable represents a cell in the game board. It displays the
 * player's piece when the cell is filled and handles clicks to place a piece.
 * The piece animates in when it's placed.
 *
 * @param isEnabled Whether the item is enabled for interaction.
 * @param gamePiece The GamePiece data used for the appearance of the player pieces.
 * @param playerCell The Player state for this specific cell (PLAYER1, PLAYER2, or EMPTY).
 * @param isLocked A flag indicating whether the cell is locked (e.g., because the game is over).
 * @param onClick The callback function invoked when the cell is clicked.
 */
@Composable
fun BoardItem(
    isEnabled: Boolean,
    gamePiece: GamePiece,
    playerCell: Player,
    isLocked: Boolean,
    onClick: () -> Unit
) {
    // State that tracks whether this cell is filled (visually animated); it follows the cell's
    // player, so a cell the bot fills or a reset clears shows it.
    val isFilled = remember(playerCell) { mutableStateOf(playerCell != Player.EMPTY) }

    // Determine the appropriate game piece image resource for the player in this cell
    val pieceResId = if (playerCell == Player.PLAYER1)
        // EMPTY cells also resolve to player2Piece, but the image only shows when isFilled is
        // true, so that choice never becomes visible for an empty cell.
        gamePiece.player1Piece
    else
        gamePiece.player2Piece

    // Set up modifiers for the board item container
    val modifier = Modifier
        .padding(5.dp)                         // Add space around the item
        .aspectRatio(1f, false)                // Make the item square
        .clip(RoundedCornerShape(16.dp))       // Rounded corners
        .background(Color.White)               // Background color
        .clickable(
            // The item is clickable if it's not filled, not locked, and enabled
            enabled = !isFilled.value && !isLocked && isEnabled,
            onClick = {
                // Toggle the filled state and invoke the click callback
                isFilled.value = !isFilled.value
                onClick()
            }
        )

    // Main Box container for the board item
    Box(modifier) {
        // Animate the visibility of the game piece with a scale in/out animation
        AnimatedVisibility(
            visible = isFilled.value,           // Display only when `isFilled` is true
            enter = scaleIn(),                  // Animate piece entrance with scale
            exit = scaleOut()                   // Animate piece exit with scale
        ) {
            // Display the game piece image
            Image(
                painter = painterResource(id = pieceResId),    // Load the game piece image
                contentDescription = "Player Piece",           // Accessibility description
                modifier = Modifier
                    .padding(10.dp)                           // Add padding around the piece
                    .clip(CircleShape)                        // Circular shape for the piece
                    .background(Color.White)                  // White background for the piece
                    .aspectRatio(1f, false)                   // Square aspect ratio for the piece
            )
        }
    }
}

/**
 * Composable function to draw a line over the winning combination.
 *
 * This function draws an animated line over the winning cells on the Tic-Tac-Toe board.
 * The line's appearance changes based on which winning combination has been achieved.
 * Its end point's Y position animates linearly over 500ms.
 *
 * @param winningLine The winning combination (horizontal, vertical, or diagonal).
 */
@Composable
fun DrawWinningLine(winningLine: Cell) {
    // Progress starts at 0, so the drawn end point's Y begins at the top edge and moves toward the
    // chosen end Y. For a horizontal line this means the line first runs from its start point to
    // (width, 0) and then settles flat.
    val animationProgress = remember { Animatable(0f) }  // Used for the line animation
    // This target is only written from inside the Canvas draw block (storeEnd). Changing it there
    // is what restarts the LaunchedEffect below with the new end Y.
    val targetY = remember { mutableStateOf(0f) }        // Target Y position for the bottom of the line
    // Keyed on the target Y, so the 500ms tween runs once per distinct end Y. A redraw that stores
    // the same value does not restart it.
    LaunchedEffect(targetY.value) {
        // Run the animation to update the Y-position of the line over 500ms
        animationProgress.animateTo(
            targetValue = targetY.value,
            animationSpec = tween(
                durationMillis = 500, // Animation duration in ms
                easing = LinearEasing // Linear progression
            )
        )
    }

    // Canvas for drawing the line
    Canvas(modifier = Modifier.fillMaxSize()) {
        // These zero defaults are never drawn, because the line is skipped when winningLine is
        // EMPTY.
        var topStart = Offset(x = 0f, y = 0f)    // Default top-start position for the line
        // Only the X of this point is drawn directly; its Y reaches the line through targetY and
        // the animation.
        var bottomEnd = Offset(x = 0f, y = 0f)   // Default bottom-end position for the line

        // Canvas size for dynamic calculations
        val canvasSize = size

        // Helper function to store the starting position for the line
        val storeStart: (Offset) -> Unit = { start: Offset ->
            topStart = start
        }

        // Helper function to store the ending position for the line and update the animation target
        val storeEnd: (Offset) -> Unit = { end: Offset ->
            bottomEnd = end
            targetY.value = end.y  // Set the target Y position for the animation
        }

        // Define start and end points for vertical lines based on canvas width
        val verticalLine1Start = Offset(x = canvasSize.width * 1 / 6, y = 0f) // 1st vertical
        // Columns sit at 1/6, 3/6 and 5/6 of the width, the centres of three equal columns. For
        // example, a 300px canvas gives x = 50, 150 and 250.
        val verticalLine1End = Offset(x = canvasSize.width * 1 / 6, y = canvasSize.height)
        // The vertical end Y is the full canvas height. On a 300px canvas the tween moves the end
        // point from 0 to 300 in 500ms.
        val verticalLine2Start = Offset(x = canvasSize.width * 3 / 6, y = 0f) // 2nd vertical
        val verticalLine2End = Offset(x = canvasSize.width * 3 / 6, y = canvasSize.height)
        val verticalLine3Start = Offset(x = canvasSize.width * 5 / 6, y = 0f) // 3rd vertical
        val verticalLine3End = Offset(x = canvasSize.width * 5 / 6, y = canvasSize.height)

        // Define start and end points for horizontal lines based on canvas height
        val horizontalLine1Start = Offset(x = 0f, y = canvasSize.height * 1 / 6) // 1st horizontal
        // Rows use the same 1/6, 3/6, 5/6 split of the height. For example, a 300px canvas gives y
        // = 50, 150 and 250.
        val horizontalLine1End = Offset(x = canvasSize.width, y = canvasSize.height * 1 / 6)
        // The horizontal start X is 0 and the end X the full width. On a 300px canvas HL2 runs
        // from (0, 150) to (300, 150).
        val horizontalLine2Start = Offset(x = 0f, y = canvasSize.height * 3 / 6) // 2nd horizontal
        val horizontalLine2End = Offset(x = canvasSize.width, y = canvasSize.height * 3 / 6)
        val horizontalLine3Start = Offset(x = 0f, y = canvasSize.height * 5 / 6) // 3rd horizontal
        val horizontalLine3End = Offset(x = canvasSize.width, y = canvasSize.height * 5 / 6)

        // Define start and end points for diagonal lines
        val diagonalLine1Start = Offset(x = 0f, y = 0f)  // Main diagonal (top-left to bottom-right)
        // The main diagonal ends at the bottom-right corner, so its end Y animates from 0 down to
        // the full height.
        val diagonalLine1End = Offset(x = canvasSize.width, y = canvasSize.height)
        // The anti-diagonal's end Y is 0, the same as the initial progress. This line therefore
        // appears at full length at once, with no visible sweep.
        val diagonalLine2Start = Offset(x = 0f, y = canvasSize.height) // Anti-diagonal (bottom-left to top-right)
        val diagonalLine2End = Offset(x = canvasSize.width, y = 0f)

        // Set up line segments based on the winning combination
        when (winningLine) {
            // Each branch must call storeEnd as well as storeStart. Only storeEnd sets the
            // animation target, so without it the end Y would stay at 0.
            Cell.VL1 -> {
                // Every vertical line and DL1 store the canvas height as the end Y. After one of
                // these wins, a later one in the same composition leaves targetY unchanged, so it
                // draws at full length at once.
                storeStart(verticalLine1Start)  // Start point of vertical line on the left
                storeEnd(verticalLine1End)      // End point of vertical line on the left
            }

            // The tween starts from wherever the progress was left, not from 0. After an HL3 win
            // on a 300px canvas (250), a VL2 win sweeps the end from 250 down to 300.
            Cell.VL2 -> {
                storeStart(verticalLine2Start)  // Start point of vertical line in the middle
                storeEnd(verticalLine2End)      // End point of vertical line in the middle
            }

            Cell.VL3 -> {
                storeStart(verticalLine3Start)  // Start point of vertical line on the right
                storeEnd(verticalLine3End)      // End point of vertical line on the right
            }

            // HL1 on a 300px canvas stores an end Y of 50. If an earlier win left the progress
            // higher, the right end moves up to 50 rather than down.
            Cell.HL1 -> {
                storeStart(horizontalLine1Start)  // Start point of top horizontal line
                storeEnd(horizontalLine1End)      // End point of top horizontal line
            }

            Cell.HL2 -> {
                storeStart(horizontalLine2Start)  // Start point of middle horizontal line
                storeEnd(horizontalLine2End)      // End point of middle horizontal line
            }

            // On a 300px canvas HL3 stores an end Y of 250. The left end stays at (0, 250) while
            // the right end slides from y 0 to 250.
            Cell.HL3 -> {
                storeStart(horizontalLine3Start)  // Start point of bottom horizontal line
                storeEnd(horizontalLine3End)      // End point of bottom horizontal line
            }

            // DL1 ends at (width, height). On a 300px canvas its end Y animates from 0 to 300
            // while X is already 300.
            Cell.DL1 -> {
                storeStart(diagonalLine1Start)  // Start point of diagonal from top-left
                storeEnd(diagonalLine1End)      // End point of diagonal to bottom-right
            }

            // Because the end Y here is 0, targetY stays at its initial value and the
            // LaunchedEffect is not re-triggered by this branch.
            Cell.DL2 -> {
                // After an earlier win in the same composition, targetY holds that win's end Y.
                // DL2 then sets it to 0, so the end point sweeps back up, for example from 300 to
                // 0.
                storeStart(diagonalLine2Start)  // Start point of anti-diagonal from bottom-left
                storeEnd(diagonalLine2End)      // End point of anti-diagonal to top-right
            }

            else -> {
                // If no winning line, do nothing
            }
        }

        // If a winning combination exists, draw the line
        if (winningLine != Cell.EMPTY) {
            // Only the Y of the end point is animated. X jumps straight to bottomEnd.x, so
            // vertical lines grow downward in place while other lines pivot into position.
            drawLine(
                color = Color.Red,            // Line color (Red)
                start = topStart,             // Starting point of the line
                end = Offset(bottomEnd.x, animationProgress.value), // Add animation for Y
                strokeWidth = 25f,            // Line thickness
                cap = StrokeCap.Round         // Rounded line ends
            )
        }
    }
}

/**
 * Composable function to display the game board.
 *
 * This composable draws the Tic-Tac-Toe game board and allows players to interact
 * with the grid by clicking cells. The board layout changes based on screen size,
 * and the winning line is animated over the winning combination.
 *
 * @param isEnabled Boolean indicating whether the game is in progress.
 * @param playerList List of Player states representing the current state of the board.
 * @param backgroundColor Background color of the game board.
 * @param gamePiece The selected game piece used for player pieces.
 * @param isLocked Whether the board is locked (the game or round is over).
 * @param winningLine An object representing the winning combination of cells.
 * @param onBoardCellClick Callback function triggered when a cell is clicked.
 */
@JvmName("Board")
@Composable
fun GameBoard(
    isEnabled: Boolean,
    playerList: List<Player>,
    backgroundColor: Color,
    gamePiece: GamePiece,
    isLocked: Boolean,
    winningLine: Cell,
    onBoardCellClick: (Int) -> Unit,
) {
    // The grid reads playerList[0] through playerList[8], so the list must hold at least 9 entries
    // or indexing fails.
    val screenWidth = LocalConfiguration.current.screenWidthDp       // Get the screen width in dp
    // The comparison is strict: a width of exactly 600dp still counts as small and gets the fixed
    // 300dp board.
    val isLargeScreen = screenWidth > 600                            // Check if the screen is a large screen
    // With a large screen the board is the screen width minus 150. For example, 800dp gives a
    // 650dp square, on top of this 20dp padding.
    val modifier = Modifier.padding(20.dp)                           // Padding around the board

    // Set the size of the board based on screen size
    val boardSize = (if (isLargeScreen) screenWidth - 150 else 300).dp

    // Board container with a fixed size
    val boardModifier = modifier.size(boardSize)

    // LazyVerticalGrid is used to display the Tic-Tac-Toe board
    val contentModifier = Modifier
        .fillMaxSize()                      // Fill the entire available space
        .clip(RoundedCornerShape(16.dp))    // Rounded corners for the board
        .background(backgroundColor)        // Background color for the board

    // Box to hold the grid and additional line drawings
    Box(modifier = boardModifier) {

        // Define a LazyVerticalGrid for the game board
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),                   // 3 columns for the Tic-Tac-Toe grid
            modifier = contentModifier,
            contentPadding = PaddingValues(5.dp),
            reverseLayout = false,
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Center,
            userScrollEnabled = false,                      // Disable scrolling on the grid
            content = {
                // One board item for each of the 9 cells
                items(9) { index ->
                    BoardItem(
                        isEnabled,
                        gamePiece,
                        playerList[index],
                        isLocked,
                        onClick = { onBoardCellClick(index) }
                    )
                }
            }
        )

        // Draw the winning line animated over the winning combination
        DrawWinningLine(winningLine)
    }
}
