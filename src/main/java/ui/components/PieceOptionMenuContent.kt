/*
 * Renders the body of a piece menu as one clickable row per game piece, each showing the
 * player-one and player-two images side by side. A tap on a row runs a SelectItemAction built from
 * the callback, that row's piece and the two MutableStates. The caller owns those states, and this
 * class only passes them on.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import model.GamePiece

internal class PieceOptionMenuContent(
    private val pieces: List<GamePiece>,
    private val onPieceSelected: (GamePiece) -> Unit,
    private val selectedPiece: MutableState<GamePiece>,
    private val isMenuExpanded: MutableState<Boolean>,
){
    @Composable
    operator fun ColumnScope.invoke() {
        // Rows follow the list order, and an empty list gives an empty menu.
        pieces.forEach { piece ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = remember(onPieceSelected, piece, selectedPiece, isMenuExpanded) {
                            SelectItemAction(
                                onPieceSelected,
                                piece,
                                selectedPiece,
                                isMenuExpanded
                            ) as () -> Unit
                        },
                    )
                    .padding(10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(piece.player1Piece),
                    contentDescription = "Player One Piece",
                    modifier = Modifier.size(30.dp)
                )
                // Spacer with 5 dp padding on each side, giving a 10 dp gap between the two 30 dp
                // images.
                Spacer(modifier = Modifier.padding(5.dp))
                Image(
                    painter = painterResource(piece.player2Piece),
                    contentDescription = "Player Two Piece",
                    modifier = Modifier.size(30.dp)
                )
            }
        }
    }
}
