/*
 * Draws a fixed-height, full-width top bar coloured by the game mode, with a back icon at the
 * start, the mode's label in the centre and a restart icon at the end. It holds no state and only
 * forwards taps to the two callbacks, so the caller decides what going back and restarting do.
 */
package app.ui.multiplayer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixletec.tictactoe.R
import model.GameMode

@Composable
fun MultiplayerTopBar(
    gameMode: GameMode,
    onBackClick: () -> Unit,
    onRestartClick: () -> Unit
) {
    // Box stacks its children, and each child places itself with align, so the three items can
    // share one row without a Row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(gameMode.backgroundColor)
    ) {
        // Padding comes before clip and size, so the 40dp circle sits inside the outer inset, and
        // clickable comes after clip, so its ripple stays inside the circle.
        Image(
            painter = painterResource(R.drawable.ic_round_chevron_left_24),
            contentDescription = "Go Back",
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .size(40.dp)
                .clickable { onBackClick() },
            colorFilter = ColorFilter.tint(Color.White)
        )

        // The label is upper-cased only for display, so gameMode.label itself is unchanged.
        Text(
            text = gameMode.label.uppercase(),
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )

        // Unlike the back icon, an extra 5dp padding follows size, which shrinks the drawn icon to
        // 30dp and also shrinks the tap area to 30dp, because clickable comes after it.
        Image(
            painter = painterResource(R.drawable.ic_round_refresh_24),
            contentDescription = "Restart",
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .size(40.dp)
                .padding(5.dp)
                .clickable { onRestartClick() },
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
