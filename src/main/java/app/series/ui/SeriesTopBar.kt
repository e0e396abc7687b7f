/*
 * Draws a 75dp full-width header bar in the game mode's background colour, with a back button at
 * the start, the uppercase mode label centred, and a restart button at the end. Both buttons are
 * white-tinted circular icons that only call the supplied callbacks; the bar holds no state of its
 * own.
 */
package app.series.ui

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
import java.util.Locale

@Composable
fun drawTopBar(gameMode: GameMode, onBackClick: () -> Unit, onRestartClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(75.dp)
            .background(gameMode.backgroundColor)
    ) {

        // The clip comes before clickable, so the press indication is drawn inside a 40dp circle,
        // with the outer padding left outside it.
        Image(
            painter = painterResource(id = R.drawable.ic_round_chevron_left_24),
            contentDescription = "Go Back",
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .size(40.dp)
                .clickable(onClick = onBackClick),
            colorFilter = ColorFilter.tint(Color.White)
        )
        // Locale.ROOT keeps the uppercase label the same whatever the device language is.
        Text(
            gameMode.label.uppercase(Locale.ROOT),
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.Center),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // Unlike the back icon, the extra 5dp padding after size insets the refresh glyph to 30dp
        // inside its 40dp clickable circle.
        Image(
            painter = painterResource(id = R.drawable.ic_round_refresh_24),
            contentDescription = "Restart",
            modifier = Modifier
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .align(Alignment.CenterEnd)
                .clip(CircleShape)
                .size(40.dp)
                .padding(5.dp)
                .clickable(onClick = onRestartClick),
            colorFilter = ColorFilter.tint(Color.White)
        )
    }
}
