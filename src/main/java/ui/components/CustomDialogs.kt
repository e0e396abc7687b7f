/*
 * Shows an exit prompt with rounded corners inside AnimatedTransitionDialog, with a title and two
 * equal-width buttons. Each button reports the choice through onExitClick first and then asks the
 * caller to hide the dialog through setShowDialog. An outside dismiss skips onExitClick and also
 * starts the helper's animated dismissal. The dismiss handler can reach the helper only through
 * the local scope variable, which is set when the content lambda runs.
 */
package ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bounce.bounceClick
import app.theme.AppColors
import app.theme.AppTypography.RalewayFontFamily
import app.ui.transition.AnimatedTransitionDialog
import app.ui.transition.AnimatedTransitionDialogHelper
import kotlinx.coroutines.launch

/**
 * Exit confirmation dialog. onExitClick gets true for "Yes" and false for "No"; every path out,
 * including the button clicks, calls setShowDialog(false, ...), true after "Yes", to close it.
 */
@Composable
fun GameExitDialog(
    onExitClick: (Boolean) -> Unit,
    setShowDialog: (Boolean, Boolean) -> Unit,

    ) {
    // Set once the dialog content is composed; used to run the animated dismissal
    var scope: AnimatedTransitionDialogHelper? = null

    // The dismiss handler reports closing with false as the second argument. If the content has
    // already handed over its helper, the handler then launches triggerAnimatedDismiss in the
    // helper's coroutineScope. While scope is still null, the animation is skipped and only
    // setShowDialog runs.
    AnimatedTransitionDialog(
        onDismissRequest = {
            setShowDialog(false, false)
            scope?.run {
                coroutineScope.launch {
                    triggerAnimatedDismiss()
                }
            }
        },
        content = { launchScope ->
            scope = launchScope

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .clip(RoundedCornerShape(25.dp))
                    .background(AppColors.Surface)
                    .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    "Do you really want to exit ?", modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    textAlign = TextAlign.Center,
                    color = AppColors.OnSurface,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = RalewayFontFamily
                )
                // Both buttons use weight(1f), so each takes half of the row's padded width, and
                // SpaceBetween has no leftover space to spread between them.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Modifier order matters here. bounceClick comes first, so the whole cell
                    // responds, including the outer 10.dp padding. That outer padding keeps the
                    // buttons apart, clip and background then draw the pill, and the inner padding
                    // spaces the label. onExitClick runs before setShowDialog.
                    Text(
                        "No", modifier = Modifier
                            .bounceClick { onExitClick(false); setShowDialog(false, false) }
                            .weight(1f)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(30.dp))
                            .background(Color.LightGray)
                            .padding(10.dp),
                        fontFamily = RalewayFontFamily,
                        textAlign = TextAlign.Center,
                        color = AppColors.OnSurface,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    // Mirrors the No button but uses the primary color with Surface-colored text.
                    // It passes true to both callbacks, so the caller can tell an exit from a
                    // cancel when hiding the dialog.
                    Text(
                        "Yes", modifier = Modifier
                            .bounceClick { onExitClick(true); setShowDialog(false, true) }
                            .weight(1f)
                            .padding(10.dp)
                            .clip(RoundedCornerShape(30.dp))
                            .background(AppColors.primary)
                            .padding(10.dp),
                        fontFamily = RalewayFontFamily,
                        textAlign = TextAlign.Center,
                        color = AppColors.Surface,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    )
}
