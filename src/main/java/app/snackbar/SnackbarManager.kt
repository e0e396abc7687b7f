package app.snackbar

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Messages for the scaffold's snackbar host; AppState shows each one. */
object SnackbarManager {
    val snackbarMessages: StateFlow<SnackbarMessage?> = MutableStateFlow(null)
}

/**
 * These are not data classes, so two messages with equal text still count as distinct StateFlow
 * values.
 */
sealed class SnackbarMessage {
    class TextSnackbarMessage(val text: String) : SnackbarMessage()
    class ResourceSnackbarMessage(@StringRes val message: Int) : SnackbarMessage()
}
