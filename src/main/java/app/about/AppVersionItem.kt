/*
 * Draws the app logo at 100 dp with 10 dp padding around it, and below it the white, bold, 20 sp
 * caption "Version" followed by the given version text. Both sit centred in one column.
 */
package app.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.theme.AppTypography
import com.ixletec.tictactoe.R

/**
 * The app logo with the installed version below it.
 */
@Composable
fun AppVersionItem(appVersion: String) {
    // Centring each child horizontally keeps the caption under the logo whatever its width.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Image(
            painter = painterResource(id = R.drawable.app_logo),
            contentDescription = stringResource(id = R.string.app_logo_description),
            modifier = Modifier
                .padding(10.dp)
                .size(100.dp)
        )
        // The caption is built inline with a string template, unlike the logo's description, which
        // comes from a string resource.
        Text(
            text = "Version $appVersion",
            color = Color.White,
            fontSize = 20.sp,
            fontFamily = AppTypography.SenFontFamily,
            fontWeight = FontWeight.Bold
        )
    }
}
