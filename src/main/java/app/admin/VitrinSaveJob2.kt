package app.admin

import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.VitrinBody
import androidx.compose.runtime.MutableState

/**
 * Builds the showcase body from the current kind; the cover image is always sent, and the room id
 * may still be null.
 */
internal class VitrinSaveJob2(
    private val repository: AppState,
    private val vitrinKapak: String,
    private val vitrinRoomId: Long?,
    private val vitrinKind: MutableState<String>,
) {
    // The room id is only sent when the showcase points at a room.
    suspend operator fun invoke(): Any? = repository.api.setVitrin(
        VitrinBody(
            roomId = vitrinRoomId.takeIf { vitrinKind.value == "oda" },
            yer = vitrinKapak,
            mode = vitrinKind.value,
        ),
    )
}
