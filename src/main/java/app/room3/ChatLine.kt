package app.room3

/**
 * Only id, name, text and kind are required; the rest default to null.
 */
data class ChatLine(
    val id: Long,
    val name: String,
    val text: String,
    val kind: MessageKind,
    /** Gönderenin avatarı. */
    val avatar: String? = null,
    val userId: Long? = null,
    /** Gönderenin rozetleri. */
    val badges: ChatBadges? = null,
    /** Mesaja ekli görsel. */
    val image: String? = null,
)
