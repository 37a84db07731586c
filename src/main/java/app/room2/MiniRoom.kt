/*
 * Holds a room's id, title and optional cover image URL.
 */
package app.room2

data class MiniRoom(
    val roomId: Long,
    val title: String,
    val coverUrl: String?,
)
