/*
 * Draws a painter as a 40.dp circular button: a disk in the secondary color with the image inset
 * by 8.dp and tinted white, and onClick fired through bounceClick.
 */
package ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.bounce.bounceClick
import app.theme.AppColors

@Composable
fun RoundImage(
    modifier: Modifier = Modifier,
    painter: Painter,
    onClick: () -> Unit,
    contentDescription: String = ""
) {
    // The fixed 40.dp size is applied after the caller's modifier, within whatever constraints
    // that modifier sets. bounceClick comes after the padding, so it wraps only the inset area.
    Image(
        painter = painter,
        contentDescription = contentDescription,
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(AppColors.secondary)
            .padding(8.dp)
            .bounceClick { onClick() },
        colorFilter = ColorFilter.tint(Color.White)
    )
}
