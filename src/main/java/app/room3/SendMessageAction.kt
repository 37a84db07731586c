/*
 * Builds the arguments for saving room settings by comparing each edited state with the loaded
 * RoomDetail. Unchanged values become null, so the callback receives only the differences. onDone
 * is handed over as the done argument for the receiver to call and is not invoked here.
 */
package app.room3

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.pelvalin.app.data.net.RoomDetail

/** Oda ayarlarını geri çağrıya verir.
 *
 * fullSend açıksa tüm alanlar paketlenir; odadaki değeriyle aynı kalan alanlar
 * null geçilir, gizli kod ancak en az 4 karakterse gönderilir. fullSend kapalıysa
 * yalnızca ad (sendDraftOnly ise) ve koltuk sayısı verilir.
 */
class SendMessageAction(
    private val fullSend: Boolean,
    private val onSend: (draft: String?, title: String?, broadcast: String?,
                         theme: String?, micMode: String?, secretCode: String?,
                         mutedGuests: Boolean, seatCount: Int?, done: () -> Unit) -> Unit,
    private val onDone: () -> Unit,
    private val draftText: MutableState<String>,
    private val room: RoomDetail,
    private val titleState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val tagState: MutableState<String>,
    private val applyFlagState: MutableState<Boolean>,
    private val codeState: MutableState<String>,
    private val mutedState: MutableState<Boolean>,
    private val countState: MutableIntState,
    private val sendDraftOnly: Boolean,
) : () -> Unit {

    override fun invoke() {
        val seatCount = room.seatCount
        val draft = draftText.value
        // The draft is compared with room.title. For example, a title "Oda" and a draft "Oda" give
        // null.
        val drafted = room.title.let { d ->
            if (draft != d) draft else null
        }

        if (fullSend) {
            // announcement and welcomeMessage count as "" when null, so an empty field on a room
            // that has neither is not sent as a change.
            val title = titleState.value.let { v ->
                val d = room.announcement ?: ""
                if (v != d) v else null
            }
            val note = noteState.value.let { v ->
                val d = room.welcomeMessage ?: ""
                if (v != d) v else null
            }
            val tag = tagState.value.let { v ->
                if (v != room.theme) v else null
            }
            // The toggle maps to "apply" or "free" before it is compared with seatMode. With
            // seatMode "free" and the flag off, micMode is null.
            val micMode = (if (applyFlagState.value) "apply" else "free").let { v ->
                val d = room.seatMode
                if (v != d) v else null
            }
            // The code is not compared with the room, and muted is passed even when it is
            // unchanged.
            val code = codeState.value.let { v ->
                if (v.length >= 4) v else null
            }
            val muted = mutedState.value
            val seats = countState.intValue.let { if (it != seatCount) it else null }
            onSend(drafted, title, note, tag, micMode, code, muted, seats, onDone)
        } else {
            // On this path only the draft and the seat count can carry values, and muted is always
            // false.
            val onlyDraft = sendDraftOnly && draft != room.title
            onSend(
                if (onlyDraft) draft else null,
                null,
                null,
                null,
                null,
                null,
                false,
                countState.intValue.let { if (it != seatCount) it else null },
                onDone
            )
        }
    }
}
