package app.crash

import android.content.Context
import android.os.Build
import android.util.Log
import com.pelvalin.app.PelvaLinApp
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.CokmeBody
import com.pelvalin.app.data.net.LuckyApi
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json

/**
 * Default uncaught-exception handler: logs the crash with the thread's name and reports it to the
 * server (`app/crash`). The report is kept in a file first and sent at once if the server answers
 * within a few seconds; else [sendPending] sends it on the next start. Then the crash is handed on
 * to the handler that was installed before, so the process still ends the usual way.
 */
class CrashHandler(
    private val previous: Thread.UncaughtExceptionHandler?,
    private val context: Context,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        runCatching { Log.e("CrashHandler", "${context.packageName} crashed on ${thread.name}", throwable) }
        runCatching {
            // The container is missing when the crash came before AppState was built.
            val container = runCatching { (context.applicationContext as PelvaLinApp).container }.getOrNull()
            val body = CokmeBody(
                throwable.toString().take(500),
                throwable.stackTraceToString().take(8000),
                "${Build.MANUFACTURER} ${Build.MODEL}",
                Build.VERSION.RELEASE ?: "",
                container?.meState?.value?.id,
            )
            pendingFile(context).writeText(Json.encodeToString(CokmeBody.serializer(), body))
            if (container != null) runBlocking { withTimeoutOrNull(3_000) { sendPending(context, container.api) } }
        }
        previous?.uncaughtException(thread, throwable)
    }

    companion object {
        /** The last crash not yet taken by the server. */
        fun pendingFile(context: Context) = File(context.filesDir, "cokme_bekleyen.json")

        /** Sends the kept crash report, if any, and drops it once the server has it. */
        suspend fun sendPending(context: Context, api: LuckyApi) {
            val file = pendingFile(context)
            if (!file.exists()) return
            val body = runCatching { Json.decodeFromString(CokmeBody.serializer(), file.readText()) }.getOrNull()
            if (body == null || ApiErrors.safeCall { api.cokmeBildir(body) }.isSuccess) file.delete()
        }
    }
}
