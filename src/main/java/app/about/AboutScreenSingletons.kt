/*
 * Holds the About screen's description item as a single top-level composable lambda, which
 * AboutContent passes straight to a LazyColumn item.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixletec.tictactoe.R
import app.theme.AppColors
import app.theme.AppTypography

internal val descriptionItemLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    // Modifier order matters here. The outer 16dp by 10dp padding keeps the card off the screen
    // edges, then clip and the white background shape the card, and the inner 20dp padding keeps
    // the text clear of the rounded corners.
    Text(
        stringResource(R.string.app_description),
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp, 10.dp)
            .clip(RoundedCornerShape(25.dp))
            .background(Color.White)
            .padding(20.dp),
        color = AppColors.textColor,
        fontSize = 16.sp,
        fontFamily = AppTypography.RalewayFontFamily,
        fontWeight = FontWeight.Normal
    )
}
