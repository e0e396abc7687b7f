package com.ixletec.tictactoe.features.about.viewmodel

import android.content.Context
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel

class AboutScreenViewModel(
    analyticsRepository: Analytics2
) : BaseViewModel() {

    /**
     * The versionName of the installed package.
     */
    fun appVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    init {
        analyticsRepository.logScreen("about_screen")
    }
}
