/*
 * Runs a suspending block under a time limit and gives null when that limit, and no other, cancels
 * it. withTimeoutOrNull wraps the caller's continuation in a TimeoutCoroutine; a arms the timer,
 * starts the block in place and returns either COROUTINE_SUSPENDED or the value.
 */
package coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal fun <U, T : U> a(
    coroutine: TimeoutCoroutine<U, T>,
    block: suspend CoroutineScope.() -> T
): Any? {
    // schedule cancellation of this coroutine on timeout
    val delay = coroutine.uCont.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
    val handle = delay.invokeOnTimeout(coroutine.time, coroutine, coroutine.context)
    // Disposing the handle on completion cancels the pending timer if the block ends first.
    coroutine.disposeOnCompletion(handle)
    // start the block undispatched, because we already are in the proper context
    val result = try {
        block.startCoroutineUninterceptedOrReturn(coroutine, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = coroutine.makeCompletingOnce(result)
    // Children are still running, so the result arrives later through uCont and this call reports
    // suspension.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val cause = state.cause
        // the timeout of this very coroutine is not rethrown here
        if (cause !is TimeoutCancellationException || cause.coroutine !== coroutine) throw cause
        // The block finished before the timeout was processed, so its own failure or value is
        // kept.
        if (result is CompletedExceptionally) throw result.cause
        return result
    }
    return state.unboxState()
}

suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? {
    // A zero or negative limit returns null without running the block.
    if (timeMillis <= 0L) return null
    var coroutine: TimeoutCoroutine<T?, T?>? = null
    try {
        return suspendCoroutineUninterceptedOrReturn<T?> { uCont ->
            val timeoutCoroutine = TimeoutCoroutine<T?, T?>(timeMillis, uCont)
            coroutine = timeoutCoroutine
            a<T?, T?>(timeoutCoroutine, block)
        }
    } catch (e: TimeoutCancellationException) {
        // only the timeout of this coroutine yields null
        if (e.coroutine === coroutine) {
            return null
        }
        throw e
    }
}
