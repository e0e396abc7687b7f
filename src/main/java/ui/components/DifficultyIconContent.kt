/*
 * Shows a small circular icon. Each tap builds a ToggleDropdownAction around the caller's expanded
 * MutableState and invokes it, so the state is shared with whoever passed it in.
 */
package ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

class DifficultyIconContent(
    private val icon: ImageVector,
    private val expanded: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Clip follows size, and clickable is added after clip, so the click ripple stays inside
        // the 30 dp circle.
        val iconModifier = Modifier
            .size(30.dp)
            .clip(CircleShape)
        Icon(
            imageVector = icon,
            contentDescription = "Select Difficulty",
            modifier = iconModifier.clickable {
                // A new action is created on every tap, always wrapping the same state object.
                ToggleDropdownAction(expanded)()
            }
        )
    }
}
