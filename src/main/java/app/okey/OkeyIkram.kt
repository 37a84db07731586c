/*
 * Holds an id, a sender id, a receiver id and an emoji string.
 */
package app.okey

data class OkeyIkram(
    val id: Long,
    val senderId: Long,
    val receiverId: Long,
    val emoji: String,
)
