package com.ixletec.tictactoe.game

import app.state.SettingsPreferences

/**
 * Holds the "Settings" preferences that SoundManager and the home screen read.
 */
class SettingsRepository(val preferences: SettingsPreferences)
