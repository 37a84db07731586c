/*
 * Holds one immutable snapshot of the family chat screen: loaded info, a page of messages, its
 * paging cursor, status flags and a draft.
 */
package app.family

import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto

data class AileSohbetiState(
    val loading: Boolean,
    val info: FamilyChatInfoDto?,
    val items: List<FamilyChatMessageDto>,
    val nextBeforeId: Long?,
    val myId: Long?,
    val notInFamily: Boolean,
    val error: String?,
    val message: String?,
    val notifyOn: Boolean?,
    /** Taslak mesaj. */
    val taslak: String?,
)
