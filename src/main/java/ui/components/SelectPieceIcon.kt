/*
 * A composable, called like a function, that draws the given vector as a 30dp circular icon.
 * Tapping it runs a handler built from expanded, which is remembered per state object.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class SelectPieceIcon(
    private val icon: ImageVector,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Icon(
            imageVector = icon,
            contentDescription = "Select GamePiece",
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .clickable(onClick = remember(expanded) { ToggleFlagViaHelper(expanded) as () -> Unit })
        )
    }
}
