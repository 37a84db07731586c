package app.admin

import androidx.compose.runtime.MutableState
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.ApiErrors
import com.pelvalin.app.data.net.RoomPinsBody
import kotlinx.coroutines.CoroutineScope

/** Satırlardaki sayıları kaydeder; kaydetme durumunu kapatıp sonucu mesaja yazar. */
class SaveLinesCoroutine(
    private val lines: List<String>,
    private val client: AppState,
    private val savingFlow: MutableState<Boolean>,
    private val messageFlow: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Lines that NumberParser cannot parse are dropped silently. If every line fails, an empty
        // list is still sent.
        val kullanici = lines.mapNotNull { NumberParser.parseLong(it) }
        val r = ApiErrors.executeRequest(
            PinRoomsAction(client = client, kullanici = kullanici)
        )
        // Saving is switched off on both success and failure.
        savingFlow.value = false
        messageFlow.value = if (r.isSuccess)
            "Kaydedildi (en geç 30 sn içinde listede)"
        else r.exceptionOrNull()?.let { ApiErrors.userMessage(it) }
    }
}

/** Reads a line's whole number, spaces around it ignored; anything else gives null. */
object NumberParser {
    fun parseLong(line: String): Long? = line.trim().toLongOrNull()

    /** A field's whole number as typed (FarmSettingsSaver's amounts), null when it is not one. */
    @JvmStatic fun parseLongOrNull(text: String): Long? = text.toLongOrNull()

    @JvmStatic fun parseIntOrNull(text: String): Int? = text.toIntOrNull()
}

/** Pins the rooms [kullanici] names, in that order, on the room list. */
class PinRoomsAction(private val client: AppState, private val kullanici: List<Long>) : suspend () -> RoomPinsBody {
    override suspend fun invoke(): RoomPinsBody = client.api.adminSetRoomPins(RoomPinsBody(kullanici))
}
