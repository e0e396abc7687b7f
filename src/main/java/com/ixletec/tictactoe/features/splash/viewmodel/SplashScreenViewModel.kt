/*
 * Logs the splash screen view to analytics once, when the view model is created.
 */
package com.ixletec.tictactoe.features.splash.viewmodel

import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel

class SplashScreenViewModel(
    analyticsRepository: Analytics2
) : BaseViewModel() {

    init {
        analyticsRepository.logScreen("splash_screen")
    }
}
