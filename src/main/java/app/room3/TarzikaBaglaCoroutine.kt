/*
 * Sends the given code through the session's tarzikaBagla API and returns the result unchanged,
 * and it is invoked as a suspend function.
 */
package app.room3

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.TarzikaBaglaBody

internal class TarzikaBaglaCoroutine(
    private val session: AppState,
    private val code: String
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = session.api.tarzikaBagla(TarzikaBaglaBody(code))
}
