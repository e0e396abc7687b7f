/*
 * Builds a 55 dp full-width toolbar with a centered title and a back chevron pinned to the start
 * edge. Tapping the chevron only calls the caller's onBackClick, and the toolbar holds no state of
 * its own.
 */
package ui.components

import androidx.compose.foundation.Image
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixletec.tictactoe.R

@Composable
fun SelectOptionToolbar(
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        contentAlignment = Alignment.Center
    ) {
        // Padding comes before clip and size, so the 40 dp circular touch target sits inside an 8
        // dp side inset. With 5 dp above and below, it fills 50 dp of the 55 dp bar.
        Image(
            painter = painterResource(R.drawable.ic_round_chevron_left_24),
            contentDescription = "Go Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 8.dp, vertical = 5.dp)
                .clip(CircleShape)
                .size(40.dp)
                .clickable {
                    onBackClick()
                }
        )
        // The title is centered by the Box's contentAlignment, independently of where the chevron
        // sits.
        Text(
            text = "Select your Options",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 5.dp),
            fontSize = 20.sp
        )
    }
}
