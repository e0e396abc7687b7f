/*
 * Defines the app's colour palette: four top-level Material colours, plus an object holding ARGB
 * Long constants for the win, lose and draw tints and Compose Color values for screens, fields and
 * scores. Several Color values are built from those Long constants, so changing a constant changes
 * both forms.
 */
package app.theme

import androidx.compose.ui.graphics.Color

val PrimaryColor = Color(0xFF3F51B5)
val PrimaryVariantColor = Color(0xFF303F9F)
val SecondaryColor = Color(0xFFFF9800)
val SecondaryVariantColor = Color(0xFFF57C00)

/** The app's colours. The Long ones are ARGB values that Java and `Color(...)` callers read. */
object AppColors {
    // defaultColor, background and primary hold the same ARGB value. Only splash is built from
    // defaultColor; the others use literals, so all of them must be edited together to stay equal.
    const val defaultColor: Long = 0xFF3F51B5
    const val gameResultColor: Long = 0xFF283593

    const val winPrimary: Long = 0xFF2E7D32
    const val winSecondary: Long = 0xFF66BB6A
    const val winAccent: Long = 0xFF1B5E20
    const val losePrimary: Long = 0xFFC62828
    const val loseSecondary: Long = 0xFFEF5350
    const val loseAccent: Long = 0xFF8E0000
    const val drawPrimary: Long = 0xFFF57C00
    const val drawSecondary: Long = 0xFFFFA726
    const val drawAccent: Long = 0xFFA84300

    val splash = Color(defaultColor)
    val background = Color(0xFF3F51B5)
    val pattern = Color.White
    val border = Color.White
    val text = Color.White
    val textColor = Color(0xFF212121)
    val primary = Color(0xFF3F51B5)
    val secondary = Color(0xFFFF9800)
    val accent = Color(0xFF7986CB)
    val surface = Color(0xFF303F9F)
    val backdrop = Color.Black
    val winColor = Color(winPrimary)
    val loseColor = Color(losePrimary)
    val drawColor = Color(drawPrimary)

    // Surface gets its own JVM getter, apart from surface.
    @get:JvmName("getSurfaceColor")
    val Surface = Color.White
    val OnSurface = Color(0xFF212121)
    val ScoreBorder = Color(0xFFBDBDBD)
    val ScoreText = Color(0xFF212121)
    val FieldContainer = Color(0xFFF5F5F5)
    val FieldIndicator = Color(0xFF9E9E9E)
    val fieldTextColor = Color(0xFF212121)
}
