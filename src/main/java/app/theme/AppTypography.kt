/*
 * Declares the two bundled font families and the Material typography that TicTacToeTheme installs.
 */
package app.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.ixletec.tictactoe.R

object AppTypography {

    /**
     * No weight is given for the regular face, so it uses Font's default normal weight. The extra
     * bold and bold faces are mapped to their own weights.
     */
    val SenFontFamily = FontFamily(
        Font(R.font.sen_regular), Font(R.font.sen_extra_bold, weight = FontWeight.ExtraBold),
        Font(R.font.sen_bold, weight = FontWeight.Bold)
    )

    /**
     * Raleway adds medium and semi-bold faces, so it covers five weights, against three for Sen.
     */
    val RalewayFontFamily = FontFamily(
        Font(R.font.raleway_regular), Font(R.font.raleway_medium, weight = FontWeight.Medium),
        Font(R.font.raleway_bold, weight = FontWeight.Bold), Font(
            R.font.raleway_semi_bold,
            weight = FontWeight.SemiBold
        ), Font(R.font.raleway_extra_bold, weight = FontWeight.ExtraBold)
    )

    /**
     * Only body1 is set, and it uses the platform default family, not Sen or Raleway. Every other
     * style keeps the Material defaults.
     */
    val typography =
        Typography(
            body1 = TextStyle(
                fontFamily = FontFamily.Default,
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp
            ),
        )
}
