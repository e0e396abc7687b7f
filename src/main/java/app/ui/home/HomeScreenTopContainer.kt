/*
 * Draws the home screen header as a 250dp-tall column: a row of round tappable icons, then the
 * bordered app logo, then the bold title. The composable keeps no state of its own. The sound
 * icon's image is chosen from the soundEnabled flag passed in. Each tap goes back to the caller
 * through the three click lambdas, so the icon changes only when the caller passes a new flag and
 * the header recomposes.
 */
package app.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.AppTypography
import ui.components.RoundImage
import com.ixletec.tictactoe.R

/**
 * soundEnabled defaults to true, so a caller that leaves it out always shows the volume-on icon.
 */
@Composable
fun HomeScreenTopContainer(
    soundEnabled: Boolean = true,
    onSoundClick: () -> Unit,
    onShareClick: () -> Unit,
    onRateClick: () -> Unit
) {
    // The height is fixed at 250dp rather than sized to the content. The icon row with its
    // 16dp-padded sound icon, the 100dp logo with 10dp padding, and the title must all share that
    // space, so enlarging any of them leaves less room for the rest.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp)
            .background(AppColors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // First Row - Sound and Action Icons
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Left side - Sound Icon
            RoundImage(
                painter = painterResource(
                    if (soundEnabled) R.drawable.ic_round_volume_up_24 else R.drawable.ic_round_volume_off_24
                ),
                modifier = Modifier.padding(16.dp),
                onClick = onSoundClick
            )

            // Right side - Share and Rate Icons
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The share and rate icons sit in their own wrap-content row. The outer
                // SpaceBetween arrangement therefore pushes them together to the right edge as one
                // group, with the sound icon on the left.
                RoundImage(
                    painter = painterResource(R.drawable.share_icon),
                    modifier = Modifier.padding(10.dp),
                    onClick = onShareClick
                )

                // Rate follows share in the Start-arranged row, so it is the rightmost icon.
                RoundImage(
                    painter = painterResource(R.drawable.rate_icon),
                    modifier = Modifier.padding(10.dp),
                    onClick = onRateClick
                )
            }
        }

        // Second element - App Logo
        Image(
            painter = painterResource(R.drawable.app_logo),
            contentDescription = stringResource(R.string.app_logo_description),
            modifier = Modifier
                .padding(10.dp)
                .border(
                    width = 2.dp,
                    color = AppColors.border.copy(alpha = 0.5f),
                    shape = RoundedCornerShape(25.dp)
                )
                .size(100.dp)
        )

        // Third element - Game Title
        Text(
            text = stringResource(R.string.classic_xo),
            modifier = Modifier
                .padding(10.dp),
            color = Color.White,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTypography.RalewayFontFamily
        )
    }
}
