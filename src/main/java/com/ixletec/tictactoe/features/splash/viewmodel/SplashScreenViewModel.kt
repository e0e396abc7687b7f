package com.ixletec.tictactoe.features.splash.viewmodel

import android.content.Context
import analytics.Analytics2
import com.ixletec.tictactoe.app.BaseViewModel

class SplashScreenViewModel(
    analyticsRepository: Analytics2
) : BaseViewModel() {

    /**
     * The versionName of the installed package, shown as "v<name>".
     */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    init {
        analyticsRepository.logScreen("splash_screen")
    }
}
