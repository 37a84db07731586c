package app.admin

import Z.d0_2
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.RoomNoticeDto

/** Oda notunu (açık/kapalı + metin) sunucuya kaydeder. */
class SaveRoomNoticeCoroutine(
    private val client: AppState,
    private val enabledFlow: d0_2<Boolean>,
    private val textFlow: d0_2<String>,
) : suspend () -> Any? {

    /**
     * The text is trimmed, and both values are read at call time.
     */
    override suspend fun invoke(): Any? =
        client.api.setRoomNotice(RoomNoticeDto(enabledFlow.value, textFlow.value.trim()))
}
