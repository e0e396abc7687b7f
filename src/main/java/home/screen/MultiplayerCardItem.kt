/*
 * Shows the multiplayer mode card as a full-width image whose bounce click is bound to the given
 * app state.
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
fun MultiplayerCardItem(appState: AppState) {
    // Padding comes before height, so the image is 90dp tall inside 10dp margins, 110dp in all.
    // The click action is built again on each recomposition.
    Image(
        painter = painterResource(
            id = R.drawable.home_multiplayer
        ),
        contentDescription = "Multiplayer Card",
        modifier = Modifier
            .padding(10.dp)
            .height(90.dp)
            .fillMaxWidth()
            .bounceClick(multiplayerClickAction(appState))
    )
}
