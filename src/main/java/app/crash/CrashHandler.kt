package app.crash

import android.content.Context
import android.util.Log

/**
 * Default uncaught-exception handler: logs the crash with the thread's name, then hands it on to
 * the handler that was installed before, so the process still ends the usual way.
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    private val context: Context,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { Log.e("CrashHandler", "${context.packageName} crashed on ${thread.name}", throwable) }
        previous?.uncaughtException(thread, throwable)
    }
}
