/*
 * A composable, called like a function, that draws the two players' piece images side by side in a
 * full-width row. Both images read pieces.value during composition, so replacing the GamePiece in
 * that state redraws the row with the new drawables. Tapping anywhere on the row runs the handler
 * built from expanded.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

class PlayerPieceIcons(
    private val expanded: MutableState<Boolean>,
    private val pieces: MutableState<GamePiece>
){
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(expanded) { ToggleDropdownAction(expanded) as () -> Unit }),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(pieces.value.player1Piece),
                contentDescription = "Player One Piece",
                modifier = Modifier.size(30.dp)
            )
            // The Spacer has no size, so 5dp of padding on each side gives a 10dp gap between the
            // two 30dp images.
            Spacer(modifier = Modifier.padding(5.dp))
            
            Image(
                painter = painterResource(pieces.value.player2Piece),
                contentDescription = "Player Two Piece",
                modifier = Modifier.size(30.dp)
            )
        }
    }
}
