/*
 * Builds a Handler whose messages are posted asynchronously, so they are not held back by
 * synchronization barriers on the looper. On API 28 and later it calls the static createAsync
 * factory by reflection. On older releases it uses the three-argument constructor with the async
 * flag set, or a plain Handler if that constructor is absent.
 */
package app.media.ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object AsyncHandlers {

    const val DEFAULT_VALUE = 0

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread handler eagerly; a failure is ignored
        runCatching {
            createAsyncHandler(Looper.getMainLooper()).asCoroutineDispatcher()
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the static createAsync(Looper) exists, so it is invoked with a null
        // receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
        }
        // Before API 28 the (Looper, Callback, boolean) constructor is looked up, and a missing
        // one falls back to an ordinary synchronous Handler.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
)
 } catch (e: NoSuchMethodException) {
            return Handler(looper)
 }
        // The arguments are a null callback and async set to true.
        return constructor.newInstance(looper, null, true)
 }
}
