package app.chat

import com.pelvalin.app.data.net.FamilyChatInfoDto
import com.pelvalin.app.data.net.FamilyChatMessageDto
import com.pelvalin.app.data.net.NotificationDto
import com.pelvalin.app.data.net.SystemMessageDto

/**
 * An immutable snapshot that is changed through copy(). items mixes kinds, so readers must check
 * types.
 */
data class ConversationsState(
    val loading: Boolean,
    val items: List<Any>,
    val error: String?,
    val systemLast: SystemMessageDto?,
    val systemUnread: Int,
    val invitesLast: NotificationDto?,
    val family: FamilyChatInfoDto?,
    val familyLast: FamilyChatMessageDto?,
    /** The unread invites' count of the invites group (the messenger's "Davetler" row). */
    val invitesUnread: Int = 0,
)
