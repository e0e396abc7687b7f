/*
 * Logs the About screen view to analytics once, when the view model is created.
 */
package com.ixletec.tictactoe.features.about.viewmodel

import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel

class AboutScreenViewModel(
    analyticsRepository: Analytics2
) : BaseViewModel() {

    init {
        analyticsRepository.logScreen("about_screen")
    }
}
