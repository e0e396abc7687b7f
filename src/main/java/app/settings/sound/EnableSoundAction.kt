/*
 * Stores a sound on/off flag in the view model's shared preferences.
 */
package app.settings.sound

import androidx.core.content.edit
import com.ixletec.tictactoe.features.home.viewmodel.HomeScreenViewModel

class EnableSoundAction(
    private val viewModel: HomeScreenViewModel,
    private val enabled: Boolean,
) {
    /**
     * Stores false as well when enabled is false, despite the name.
     */
    suspend fun enable() {
        // Persist the sound setting.
        viewModel.settings.preferences.preferences.edit { putBoolean("Sound", enabled) }
    }
}
