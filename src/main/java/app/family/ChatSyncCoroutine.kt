/*
 * Delegates to ProtoInputDecoder.fetch with the session's api, returning its result.
 */
package app.family

import app.protocol.ProtoInputDecoder
import com.pelvalin.app.AppState

internal class ChatSyncCoroutine(
    private val session: AppState,
) {
    suspend fun run() =
        ProtoInputDecoder.fetch(session.api)
}
