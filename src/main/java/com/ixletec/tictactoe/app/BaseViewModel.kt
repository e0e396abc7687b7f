package com.ixletec.tictactoe.app

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Base of the app's view models; [dispatcher] runs their jobs on the main thread. */
open class BaseViewModel : ViewModel() {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.Main
}
