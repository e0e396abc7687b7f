package com.ixletec.tictactoe.app

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Base of the app's view models; [dispatcher] runs their jobs on the main thread. */
open class BaseViewModel : ViewModel() {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main

    /** The versionName of the installed package (the splash and About screens show it). */
    fun getAppVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
