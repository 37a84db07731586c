package app.family

import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto

/**
 * What the family chat screen shows; FamilyChatViewModel holds it and changes it with copy().
 * nextBeforeId is the cursor of the next older page (null: none), notifyOn is null until the
 * notification settings have loaded, draft gives back the text of a send that failed.
 */
data class FamilyChatState(
    val loading: Boolean,
    val info: FamilyChatInfoDto?,
    val items: List<FamilyChatMessageDto>,
    val nextBeforeId: Long?,
    val myId: Long?,
    val notInFamily: Boolean,
    val message: String?,
    val error: String?,
    val notifyOn: Boolean?,
    val draft: String?,
)

/** The same family marked closed by the management; the chat is then read-only. */
fun FamilyChatInfoDto.close(): FamilyChatInfoDto = copy(status = "closed")
