/*
 * Immutable data describing one gift event and how its effect should be shown.
 */
package app.room3

data class GiftBurst(
    val id: Long,
    val senderName: String,
    val senderAvatar: String?,
    val receiverName: String,
    val giftCode: String,
    val giftName: String,
    val quantity: Int,
    val effect: String?,
    val fullScreen: Boolean
)
