/*
 * Collects shared stateless helpers and inert interface implementations in one open class. The
 * companion holds ready-made instances and static helpers for coroutines and flows (cancellation
 * checks, first-element lookup, distinct and state sharing), for lists and sets, for request
 * counters held in an AtomicLong, and for the script engine's array filter and reduce. Instances
 * keep no fields, so any instance behaves like every other. Their methods either do nothing, write
 * to the platform log, build media extractors, or turn serialized key data into AES-GCM-SIV keys
 * or XChaCha20-Poly1305 parameters.
 */
package app.ads

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import core.CryptoKey
import flags.FlagSupplier
import grpc.CallDeadline
import grpc.CallStatus
import grpc.DecompressorSet
import grpc.MessageCompressor
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.security.GeneralSecurityException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.DistinctFlowImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.ReadonlyStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.defaultAreEquivalent
import kotlinx.coroutines.flow.defaultKeySelector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.launch
import measurement.ArgumentChecks
import measurement.ArrayValue
import measurement.CachingSupplier
import measurement.CallbackFunction
import measurement.FlagGroup
import measurement.FunctionValue
import measurement.NumberValue
import measurement.SerializableCachingSupplier
import measurement.StaticConfig
import measurement.StaticOptions
import measurement.UndefinedValue
import measurement.Value
import measurement.ValueSupplier
import rx.ErrorHooks
import sessions.TimeProvider
import transport.CallStream
import transport.StreamListener
import transport.TimeoutInsight

/**
 * Implements many unrelated interfaces so that one stateless object can be passed wherever any of
 * them is needed; the call-stream members ignore their input, and isReady always reports false.
 */
open class FlowUtils : ExtractorProvider, EventHandler, OnUserEarnedRewardListener, KeyDecoder, ParametersDecoder,
    AdEventDispatcher, EventConsumer, TimeProvider, FlagSupplier, CallStream {
    companion object {
        @JvmField
        val INSTANCE: FlowUtils = FlowUtils()
        @JvmField
        val FB_FACTORY: HandlerFactory = HandlerFactory(2)
        @JvmField
        val NOOP_INSTANCE: FlowUtils = FlowUtils()
        @JvmField
        val MM_FACTORY: CallbackFactory = CallbackFactory(0)
        @JvmField
        val WC_FACTORY: ListenerFactory = ListenerFactory(2)
        @JvmField
        val NOOP_HANDLER: FlowUtils = FlowUtils()
        @JvmField
        val XH_FACTORY: ProviderFactory = ProviderFactory(0)
        @JvmField
        val NOOP_JOB: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_LOG: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_SINK: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_CLOSER: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_FLUSHER: FlowUtils = FlowUtils()
        @JvmField
        val SHARED_LIST: StaticConfig = StaticConfig()
        @JvmField
        val SHARED_SET: StaticOptions = StaticOptions()
        @JvmField
        val NOOP_READY: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_WRITER: FlowUtils = FlowUtils()
        @JvmField
        val NOOP_REPORTER: FlowUtils = FlowUtils()

        /**
         * Cancels with no cause, then suspends until the job has fully completed, so its children
         * and finally blocks have run when this returns.
         */
        @JvmStatic
        suspend fun cancelAndAwait(job: Job) {
            job.cancel(null)
            job.join()
        }

        @JvmStatic
        @OptIn(ExperimentalCoroutinesApi::class)
        suspend fun <T> collectWith(flow: Flow<T>, block: suspend (T) -> Unit) {
            // mapLatest cancels the block still running for an older value when a newer one
            // arrives. buffer(0) gives a rendezvous channel, so results are not queued. collect()
            // drains and discards them.
            flow.mapLatest(block).buffer(0).collect()
        }

        @JvmStatic
        fun <T> shareFlow(flow: Flow<T>): Flow<T> {
            // A StateFlow never emits a value equal to the one before it, so wrapping it would add
            // nothing.
            if (flow is StateFlow<*>) {
                return flow
            }
            // The flow already drops repeats by the default key and equality, so a second
            // identical wrapper is skipped.
            if (flow is DistinctFlowImpl<*> && flow.keySelector === defaultKeySelector &&
                flow.areEquivalent === defaultAreEquivalent
            ) {
                return flow
            }
            return DistinctFlowImpl(flow)
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun checkJobActive(context: CoroutineContext) {
            // Throws only when a Job is present and no longer active. A context without a Job
            // passes.
            val candidate: Job? = context[Job]
            if (candidate != null && !candidate.isActive) {
                throw candidate.getCancellationException()
            }
        }

        @JvmStatic
        suspend fun <T> firstOrThrow(flow: Flow<T>): T {
            // NULL is a sentinel that tells "nothing collected" apart from a real null element.
            var result: Any? = NULL
            val collector = object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    result = value
                    // Throwing stops the upstream as soon as the first value arrives. The
                    // exception carries this collector as its owner.
                    throw AbortFlowException(this)
                }
            }
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                // An abort owned by a different collector, for example a nested one, belongs to
                // someone else and must keep propagating.
                if (e.owner !== collector) {
                    throw e
                }
            }
            if (result === NULL) {
                throw NoSuchElementException("Expected at least one element")
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        @JvmStatic
        suspend fun <T> firstMatchingOrThrow(flow: Flow<T>, predicate: suspend (T) -> Boolean): T {
            var result: Any? = NULL
            val collector = object : FlowCollector<T> {
                override suspend fun emit(value: T) {
                    // Values that fail the predicate are skipped. If none matches, the whole flow
                    // is consumed before the exception below.
                    if (predicate(value)) {
                        result = value
                        throw AbortFlowException(this)
                    }
                }
            }
            try {
                flow.collect(collector)
            } catch (e: AbortFlowException) {
                if (e.owner !== collector) {
                    throw e
                }
            }
            if (result === NULL) {
                throw NoSuchElementException("Expected at least one element matching the predicate $predicate")
            }
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        @JvmStatic
        fun cancelJob(context: CoroutineContext, e: CancellationException?) {
            val candidate: Job? = context[Job]
            // Does nothing when the context holds no Job.
            candidate?.cancel(e)
        }

        @JvmStatic
        fun closeWithCause(closeable: Closeable?, e: Throwable?) {
            // With a null closeable nothing happens. Without a cause, an exception from close
            // propagates. With a cause, a failure in close is attached to the cause as suppressed,
            // so the first error is not lost.
            if (closeable == null) {
            } else {
                if (e == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        e.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        suspend fun collectAll(flow: Flow<*>) {
            // Suspends until the flow completes, discarding every value.
            flow.collect()
        }

        @JvmStatic
        fun requireJob(context: CoroutineContext): Job {
            return context[Job]
                ?: throw IllegalStateException(("Current context doesn't contain Job in it: $context"))
        }

        @JvmStatic
        fun <T> lastIndex(list: List<T>): Int {
            // An empty list gives -1.
            return list.size - 1
        }

        /** Hash code of a set: the sum of its elements' hash codes. */
        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            // A null element counts as 0. The sum may wrap on overflow, and addition order doesn't
            // matter, so equal sets hash equally. For example {1, 2} gives 3.
            var hash = 0
            for (element in set) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        @JvmStatic
        fun isJobActive(context: CoroutineContext): Boolean {
            // Unlike checkJobActive, a context with no Job counts as inactive here.
            return context[Job]?.isActive == true
        }

        @JvmStatic
        fun <T> listOfElement(t: T): List<T> {
            // The returned list is immutable, so add or set on it throws.
            return Collections.singletonList(t)
        }

        @JvmStatic
        fun <T> listOfElements(vararg ts: T): List<T> {
            // asList wraps the vararg array without copying, so the list has a fixed size.
            return if (ts.isNotEmpty()) ts.asList() else emptyList()
        }

        @JvmStatic
        fun logDebug(s: String) {
            // Written only when the tag's configured level allows debug; info is gated the same
            // way below.
            if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
                Log.d("FIAM.Headless", s)
            }
        }

        @JvmStatic
        fun logInfoHeadless(s: String) {
            if (Log.isLoggable("FIAM.Headless", Log.INFO)) {
                Log.i("FIAM.Headless", s)
            }
        }

        @JvmStatic
        fun logWarnHeadless(s: String) {
            // Warnings are written with no level check.
            Log.w("FIAM.Headless", s)
        }

        @JvmStatic
        fun <T> arrayListOf(vararg ts: T): ArrayList<T> {
            // Always returns a new mutable ArrayList, even for an empty call; arrayListOf2 behaves
            // the same.
            return if (ts.isEmpty()) ArrayList() else ArrayList(ts.asList())
        }

        @JvmStatic
        fun <T> listOrSingle(list: List<T>): List<T> {
            // Lists of size 0 or 1 become immutable compact lists. Longer lists are returned as
            // the same instance, not copied.
            return when (list.size) {
                0 -> emptyList()
                1 -> listOfElement(list[0])
                else -> list
            }
        }

        @JvmStatic
        fun throwIndexOverflow() {
            // Always throws and never returns normally.
            throw ArithmeticException("Index overflow has happened.")
        }

        @JvmStatic
        fun wrapSerializable(supplier: ValueSupplier): ValueSupplier {
            // A supplier that already caches is returned as it is, so it is never wrapped twice. A
            // Serializable one gets the serializable wrapper, so the result stays serializable.
            return if (supplier !is CachingSupplier && supplier !is SerializableCachingSupplier) {
                if (supplier is Serializable) SerializableCachingSupplier(supplier) else CachingSupplier(supplier)
            } else {
                supplier
            }
        }

        @JvmStatic
        fun filterArray(
            array: ArrayValue,
            scope: ScriptScope,
            callback: CallbackFunction,
            stopValue: Boolean?,
            keepValue: Boolean?
        ): ArrayValue {

            // The result keeps the source indices, so skipped entries leave holes. The callback
            // gets (element, index, array).
            val arr: ArrayValue = ArrayValue()
            val it = array.indexIterator()
            while (it.hasNext()) {
                val index = it.next() as Int
                // The iterator can yield indices with no element, and those holes are skipped.
                if (array.has(index)) {

                    val result: Value =
                        callback.call(scope, Arrays.asList(array.get(index), NumberValue(index.toDouble()), array))

                    // A result whose boolean form equals stopValue ends the walk before that
                    // result is stored.
                    if (result.asBoolean() == stopValue) {
                        break
                    }

                    // A null keepValue keeps every result. What is stored is the callback's return
                    // value, not the original element. For example, with keepValue true and a
                    // callback returning true at index 2, arr[2] holds that true value.
                    if (keepValue == null || result.asBoolean() == keepValue) {
                        arr.set(index, result)
                    }
                }

            }


            return arr
        }

        /** Walks the array from the first element when [fromStart] is set, otherwise from the last one. */
        @JvmStatic
        fun reduceArray(
            array: ArrayValue,
            scope: ScriptScope,
            list: ArrayList<Any>,
            fromStart: Boolean
        ): Value? {

            var current: Value?
            var index: Int
            val end: Int

            // The arguments are the callback plus an optional initial value: one or two entries.
            ArgumentChecks.requireAtLeast("reduce", 1, list)
            ArgumentChecks.requireAtMost("reduce", 2, list)

            // The callback argument is evaluated in the scope first, so an expression that yields
            // a function is accepted.
            val callback: Value = scope.evaluate(list.get(0) as Value)
            if (callback !is FunctionValue) {
                throw IllegalArgumentException("Callback should be a method")
            } else {
                // An explicit initial value seeds the accumulator and must not be undefined.
                if (list.size == 2) {
                    current = scope.evaluate(list.get(1) as Value)
                    if (current is UndefinedValue) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                } else {
                    if (array.length() == 0) {
                        throw IllegalStateException("Empty array with no initial value error")
                    }
                    current = null
                }

                // The walk runs from index to end inclusive. For length 4 going forward that is 0
                // to 3 with step 1; going backward it is 3 to 0 with step -1.
                val length: Int = array.length()
                index = if (fromStart) 0 else length - 1
                end = if (fromStart) length - 1 else 0
                val step = if (fromStart) 1 else -1
                // With no initial value, holes are skipped and the first present element becomes
                // the seed. The walk then resumes one step past it. For length 3 with a hole at 0,
                // element 1 seeds and the loop starts at 2.
                if (current == null) {
                    while ((end - index) * step > 0 && !array.has(index)) index += step
                    current = array.get(index)
                    index += step
                }

                // (end - index) * step is the distance left in walk direction. Zero still runs, so
                // the end element is included.
                while ((end - index) * step >= 0) {
                    if (array.has(index)) {
                        // The callback receives (accumulator, element, index, array), and its
                        // result becomes the new accumulator.
                        current = callback.call(scope, Arrays.asList(
                            current,
                            array.get(index), NumberValue(index.toDouble()), array
                        ))
                        // An undefined result from any step aborts the whole reduce.
                        if (current is UndefinedValue) {
                            throw IllegalStateException("Reduce operation failed")
                        }
                    }

                    index += step
                }

                return current
            }

        }

        @JvmStatic
        fun requestAdd(requested: AtomicLong, n: Long): Long {
            var size: Long
            do {
                size = requested.get()
                if (size == Long.MAX_VALUE) {
                    return Long.MAX_VALUE
                }
            } while (!requested.compareAndSet(size, saturatedAdd(size, n)))

            return size
        }

        @JvmStatic
        fun saturatedAdd(a: Long, b: Long): Long {
            // For non-negative inputs an overflowing sum wraps below zero, which is caught here
            // and clamped. For example, MAX_VALUE - 1 plus 5 gives MAX_VALUE.
            return if (a + b < 0) Long.MAX_VALUE else a + b
        }

        @JvmStatic
        fun produced(requested: AtomicLong, n: Long) {
            while (true) {
                val size: Long = requested.get()
                if (size == Long.MAX_VALUE) {
                    return
                }

                var newSize: Long = size - n
                // Producing more than requested is reported to ErrorHooks and the count is
                // clamped. For example, requested 2 and produced 3 gives -1, which is reported and
                // stored as 0.
                if (newSize < 0L) {
                    ErrorHooks.onError(
                        IllegalStateException(
                            "More produced than requested: $newSize"
                        )
                    )
                    newSize = 0L
                }

                // If another thread changed the count since it was read, the loop rereads it and
                // tries again.
                if (requested.compareAndSet(size, newSize)) {
                    return
                }
            }
        }

        @JvmStatic
        fun checkRangeBounds(size: Int, fromIndex: Int, toIndex: Int) {
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex ($fromIndex) is greater than toIndex ($toIndex).")
            } else if (fromIndex < 0) {
                throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than zero.")
            } else if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        @JvmStatic
        @OptIn(InternalCoroutinesApi::class)
        fun stateInScope(
            flow: Flow<Float?>,
            scope: CoroutineScope,
            started: SharingStarted,
            initialValue: Float?
        ): ReadonlyStateFlow<Float?> {
            // A channel flow whose operators can be dropped shares its upstream in the channel flow's context
            var context: CoroutineContext = EmptyCoroutineContext
            var upstream: Flow<Float?> = flow
            if (flow is ChannelFlow<*>) {
                val source = flow.dropChannelOperators()
                if (source != null) {
                    context = flow.context
                    @Suppress("UNCHECKED_CAST")
                    upstream = source as Flow<Float?>
                }
            }
            // The state starts at initialValue, so readers see a value before the upstream emits
            // anything.
            val state = MutableStateFlow(initialValue)
            // Eager sharing starts dispatched. The other modes start undispatched, so the
            // coroutine subscribes to the subscription count in the caller's thread before this
            // function returns.
            val start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED
            val job = scope.launch(context, start) {
                when {
                    // Collecting into the state stores each upstream value; the state drops values
                    // equal to its current one.
                    started === SharingStarted.Eagerly -> upstream.collect(state)
                    started === SharingStarted.Lazily -> {
                        // Lazy sharing waits for the first subscriber, then collects for good,
                        // even after subscribers leave.
                        state.subscriptionCount.first { it > 0 }
                        upstream.collect(state)
                    }
                    else -> started.command(state.subscriptionCount).distinctUntilChanged().collectLatest { command ->
                        when (command) {
                            SharingCommand.START -> upstream.collect(state)
                            SharingCommand.STOP -> {}
                            // A reset command puts initialValue back, so later subscribers don't
                            // see a stale value.
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> state.value = initialValue
                        }
                    }
                }
            }
            // Returns a read-only view of the state, paired with the sharing job.
            return ReadonlyStateFlow(state, job)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun <T> appendElement(
            sb: StringBuilder,
            element: T,
            transform: ((T) -> CharSequence)?
        ) {
            // A given transform takes precedence for every element, including Chars and nulls.
            val text: CharSequence? = if (transform != null) {
                transform.invoke(element)
            } else if (element !== null && element !is CharSequence) {
                // A Char is appended through the append(Char) overload instead of being turned
                // into a String first.
                if (element is Char) {
                    sb.append(element)
                    return
                }

                element.toString()
            } else {
                element as CharSequence?
            }

            // A null text is appended by StringBuilder as the four letters "null".
            sb.append(text)
        }

        @JvmStatic
        fun <T> arrayListOf2(vararg ts: T): ArrayList<T> {
            return if (ts.isEmpty()) ArrayList() else ArrayList(ts.asList())
        }

        @JvmStatic
        fun <T> flowOfSource(source: MutableStateFlow<T>): ReadonlyStateFlow<T> {
            // The view has no job attached.
            return ReadonlyStateFlow(source, null)
        }

        @JvmStatic
        fun <T> binarySearchBy(
            list: List<T>,
            fromIndex: Int,
            toIndex: Int,
            selector: (T) -> Int
        ): Int {
            checkRangeBounds(list.size, fromIndex, toIndex)
            var low = fromIndex
            var high = toIndex - 1

            while (low <= high) {
                // ushr gives the midpoint without the overflow that (low + high) / 2 could hit on
                // huge indices.
                val mid = (low + high) ushr 1
                val midVal: T = list[mid]
                val cmp: Int = selector(midVal)
                if (cmp < 0) {
                    low = mid + 1
                } else {
                    if (cmp <= 0) {
                        return mid
                    }

                    high = mid - 1
                }
            }

            // Example: selector results [-1, -1, 1] over 0..3. Mid 1 gives -1, so low becomes 2;
            // mid 2 gives 1, so high becomes 1. The result is -3, meaning insertion point 2.
            return -(low + 1)
        }

        @JvmStatic
        suspend fun withContextScope(
            context: CoroutineContext,
            oldValue: Any?,
            newValue: Any?,
            block: suspend (Any?) -> Any?
        ): Any? = suspendCoroutineUninterceptedOrReturn { uCont ->

            val oldState: Any? = updateThreadContext(context, newValue)

            // The block is invoked directly as a raw suspend function, so it may return the
            // suspension marker. The finally block restores the thread state as soon as the block
            // returns or throws, including when it suspends.
            try {
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(oldValue, StackFrameContinuation(uCont, context))
            } finally {
                restoreThreadContext(context, oldState)
            }
        }
    }


    fun isLoggable(level: Int): Boolean {
        // Info and above always log; debug and verbose depend on the tag's configured level.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    /**
     * Debug output depends on the tag's configured level, checked through isLoggable.
     */
    fun logDebugFirebase(s: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", s, null)
        }
    }


    /**
     * Like the other call-stream members below, this ignores its argument and does nothing.
     */
    override fun request(i: Int) = Unit

    fun logVerbose(s: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", s, null)
        }
    }

    override fun setCompressor(compressor: MessageCompressor) = Unit

    /**
     * Log.WARN is above Log.INFO, so isLoggable always passes and warnings are always written.
     */
    fun logWarning(s: String, e: Exception?) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", s, e)
        }
    }

    override fun setMaxInboundMessageSize(i: Int) = Unit
    override fun setMaxOutboundMessageSize(i: Int) = Unit
    override fun start(listener: StreamListener) = Unit
    override fun flush() = Unit

    /**
     * Uses time since boot from SystemClock, including deep sleep, so values have millisecond
     * resolution only.
     */
    override fun elapsedRealtimeMicros(): Duration =
        SystemClock.elapsedRealtime().toDuration(DurationUnit.MILLISECONDS)

    override fun appendTimeoutInsight(insight: TimeoutInsight) {
        // Records a single fixed entry in the insight.
        insight.entries.add("noop")
    }

    override fun setDeadline(deadline: CallDeadline) = Unit
    /**
     * Always false, so callers waiting for readiness never get it.
     */
    override fun isReady(): Boolean = false
    /**
     * Derived from milliseconds, so the last three digits are always zero. For example, 1500 ms
     * gives 1500000.
     */
    override fun currentTimeMicros(): Long = System.currentTimeMillis() * 1000
    /**
     * The stream is neither read nor closed here.
     */
    override fun writeMessage(stream: InputStream) {}
    override fun halfClose() = Unit
    override fun setMessageCompression(z: Boolean) = Unit
    override fun setAuthority(s: String) = Unit
    override fun onUserEarnedReward(item: RewardItem) {}
    override fun createExtractors(uri: Uri, map: MutableMap<String, String>): Array<ContainerExtractor> {
        // Builds new extractor instances on each call. The uri and headers map are ignored.
        return arrayOf<ContainerExtractor>(StreamExtractor(), FrameExtractor(), SampleExtractor())
    }

    override fun optimizeForDirectExecutor() = Unit
    override fun setDecompressorRegistry(registry: DecompressorSet) = Unit
    override fun dispatch(o: Any?, metadata: EventMetadata) {
        // Only casts the payload. A non-null object of another type throws ClassCastException;
        // otherwise nothing happens.
        o as AdEventPayload?
    }

    override fun cancel(status: CallStatus) = Unit
    /**
     * The cast throws for null or for any other type before notifyEvent is reached.
     */
    override fun accept(o: Any?) {
        (o as AdController).notifyEvent()
    }

    @Throws(GeneralSecurityException::class)
    override fun parseAesGcmSivParameters(z: Serialization): CryptoKey {
        val parameters: SerializedKey = z as SerializedKey
        if (parameters.typeUrl == "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
            try {
                val keyProto: AesGcmSivKeyProto = (AesGcmSivKeyProto.parseFrom(
                    parameters.value,
                    ExtensionRegistry.EMPTY
                ))
                if (keyProto.version() == 0) {
                    val parametersBuilder: ParametersBuilder = ParametersBuilder(
                        0
                    )
                    // The key size comes from the length of the stored key bytes, not from a
                    // separate field.
                    parametersBuilder.setKeySizeBytes(keyProto.keyValue().size())
                    // The output prefix type decides the key's variant.
                    parametersBuilder.variant = AesGcmSivSerializer.toVariant(parameters.outputPrefixType)
                    val sivParameters: GcmSivParameters = parametersBuilder.build()
                    val keyBuilder: KeyBuilder = KeyBuilder()
                    keyBuilder.parameters = sivParameters
                    // The raw key bytes are wrapped as secret data before the key is built.
                    keyBuilder.keyBytes = SecretData.copyFrom(keyProto.keyValue().toByteArray())
                    // The id requirement is carried over unchanged from the serialized key.
                    keyBuilder.idRequirement = parameters.idRequirement
                    return keyBuilder.build()
                }
                throw GeneralSecurityException("Only version 0 keys are accepted")
            } catch (e: ProtoParseException) {
                // The parse exception is not attached as a cause here.
                throw GeneralSecurityException("Parsing AesGcmSivKey failed")
            }
        } else {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
        }
    }

    @Throws(GeneralSecurityException::class)
    override fun parseXChaCha20Poly1305Parameters(x: SerializedParameters): Parameters {
        if (x.template.typeUrl() == "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
            try {
                // The key format is parsed only to check that it is well-formed. Its contents are
                // unused, and only the output prefix type decides the parameters.
                KeyFormatProto.parseFrom(x.template.value(), ExtensionRegistry.EMPTY)
                return XChaChaParameters(
                    (XChaChaSerializer.toVariant(x.template.outputPrefixType()))
                )
            } catch (e: ProtoParseException) {
                // Unlike the AES-GCM-SIV parser, this one keeps the parse exception as the cause.
                throw GeneralSecurityException("Parsing XChaCha20Poly1305Parameters failed: ", e)
            }
        } else {
            throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters: ${x.template.typeUrl()}")
        }
    }

    override fun get(): Any? {
        // Takes a new snapshot on every call, so the value reflects the flag group at that moment.
        return FlagGroup.INSTANCE.snapshot()
            .currentValue()
    }

}
