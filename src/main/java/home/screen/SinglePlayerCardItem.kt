/*
 * Shows the single-player mode card as a full-width image whose bounce click runs an action built
 * from the app state.
 */
package home.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bounce.bounceClick
import app.state.AppState
import com.ixletec.tictactoe.R

@Composable
fun SinglePlayerCardItem(appState: AppState) {
    // The outer 10dp padding adds to the 90dp image height, giving 110dp per card.
    // singlePlayerClickAction is called each time this recomposes, not only on click.
    Image(
        painter = painterResource(
            id = R.drawable.home_single_player
        ),
        contentDescription = "Single Player Card",
        modifier = Modifier
            .padding(10.dp)
            .height(90.dp)
            .fillMaxWidth()
            .bounceClick(singlePlayerClickAction(appState))
    )
}
