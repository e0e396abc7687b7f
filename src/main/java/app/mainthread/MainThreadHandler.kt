package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandler {

    const val ZERO = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Any reflection failure while building the async handler is swallowed here, so loading
        // this object never throws.
        runCatching { createHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
    }


    /**
     * Creates [android.os.Handler] that uses the reflection API to invoke async handler from Android SDK.
     *
     * @param looper the [Looper] to use for executing messages
     * @return the [Handler] instance
     */
    @VisibleForTesting
    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // Handler.createAsync is public from API 28, so reflection only resolves the static method
        // and passes a null receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        } else {
            // Use reflection to turn a non-async Handler into an async Handler, if API < 28;
            // falls back to a plain Handler when the hidden constructor is missing
            val constructor = try {
                // Before API 28 the (Looper, Callback, Boolean) constructor is hidden; passing
                // true makes its messages asynchronous.
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            } catch (ex: NoSuchMethodException) {
                return Handler(looper)
            }
            return constructor.newInstance(looper, null, true)
        }
    }

}
