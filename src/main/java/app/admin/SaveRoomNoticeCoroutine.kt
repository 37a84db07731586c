/*
 * Sends the notice's on/off flag and its text, trimmed of surrounding spaces, to the server; both
 * states are read when invoke runs, and the reply is returned untyped.
 */
package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomNoticeDto

/** Oda notunu (açık/kapalı + metin) sunucuya kaydeder. */
class SaveRoomNoticeCoroutine(
    private val client: AppState,
    private val enabledFlow: MutableState<Boolean>,
    private val textFlow: MutableState<String>,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? =
        client.api.setRoomNotice(RoomNoticeDto(enabledFlow.value, textFlow.value.trim()))
}
