/*
 * Wraps a 30.dp circular clickable icon in a callable class. Calling invoke() composes the icon,
 * and each click runs a ToggleFlagValueAction built over the expanded state passed in.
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

class TotalRoundsDropDownIcon(
    private val icon: ImageVector,
    private val expanded: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // remember is keyed on the expanded state object, so the click action is rebuilt only when
        // a different MutableState is passed, not on every recomposition.
        Icon(
            imageVector = icon,
            contentDescription = "Select Total Rounds",
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape)
                .clickable(onClick = remember(expanded) { ToggleFlagValueAction(expanded) as () -> Unit })
        )
    }
}
