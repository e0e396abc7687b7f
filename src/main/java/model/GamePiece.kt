package model

import androidx.annotation.DrawableRes
import com.ixletec.tictactoe.R

/** The piece set: which drawable each player places. [id] travels in the routes. */
sealed class GamePiece(
    @JvmField val id: Int,
    val label: String,
    @DrawableRes val player1Piece: Int,
    @DrawableRes val player2Piece: Int
) {
    object Player1 : GamePiece(1, "X", R.drawable.ic_cross, R.drawable.ic_zero)
    /**
     * The drawables are swapped, so player one places the zero and player two the cross.
     */
    object Player2 : GamePiece(2, "O", R.drawable.ic_zero, R.drawable.ic_cross)
    /**
     * Random uses the same drawables as Player1: cross for player one, zero for player two.
     */
    object Random : GamePiece(3, "Random", R.drawable.ic_cross, R.drawable.ic_zero)
}
