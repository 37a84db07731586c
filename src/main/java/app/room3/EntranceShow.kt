/*
 * One user's entrance to show: id, name, VIP tier and optional entrance.
 */
package app.room3

data class EntranceShow(
    val id: Long,
    val name: String,
    val vipTier: Int,
    val entrance: String?,
)
