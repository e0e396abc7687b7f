package ui.overlay

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Sets the status bar colour and the navigation bars' visibility of the window that holds [view].
 */
class SystemUiControllerState(private val view: View) {
    /**
     * Null when no Activity is found through the view's context wrappers. Every setter then does
     * nothing.
     */
    private val window = view.context.findActivity()?.window
    private val insetsController = window?.let { WindowCompat.getInsetsController(it, view) }

    fun setStatusBarColor(color: Color, darkIcons: Boolean, transformColorForLightContent: (Color) -> Color) {
        insetsController?.isAppearanceLightStatusBars = darkIcons
        // Where dark icons are not available, the colour is darkened so light icons stay readable.
        window?.statusBarColor = when {
            // The flag is read back right after it is set. If it did not hold, the colour is
            // transformed instead.
            darkIcons && insetsController?.isAppearanceLightStatusBars != true -> transformColorForLightContent(color)
            else -> color
        }.toArgb()
    }

    fun setNavigationBarsVisible(isVisible: Boolean) {
        if (isVisible) {
            insetsController?.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            insetsController?.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found. Any other context gives null.
     */
    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
