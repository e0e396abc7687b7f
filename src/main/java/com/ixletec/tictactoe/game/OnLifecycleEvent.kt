/*
 * Bridges a composable to its lifecycle. One observer is added when the composable enters the
 * composition or the owner changes, and it is removed when the composable leaves.
 */
package com.ixletec.tictactoe.game

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls onEvent with every lifecycle event of the current LifecycleOwner while this composable is
 * in the composition.
 */
@Composable
fun OnLifecycleEvent(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    // Keeping the latest onEvent in state lets the observer call a new lambda without being
    // registered again.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops events from reaching a composable that has left.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
