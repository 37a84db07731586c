/*
 * Value holding one gift's id, code, optional icon URL, quantity, receiver id and gecikmeMs.
 */
package app.room3

data class GiftFlight(
    val id: Long,
    val giftCode: String,
    val iconUrl: String?,
    val quantity: Int,
    val receiverId: Long,
    val gecikmeMs: Int,
)
