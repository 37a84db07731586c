package errors

import android.util.Log

/** Logs an error that the caller recovers from. */
fun logError(error: Throwable) {
    Log.e("PelvaLin", error.message, error)
}
