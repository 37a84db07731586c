package app.room3

import com.pelvalin.app.data.net.SeatDto

/**
 * Odadaki bir hedefin özeti. [emptySeat] doluysa bu "koltuk hedefi" demektir.
 */
data class RoomTarget(
    val userId: Long?,
    val name: String,
    val avatar: String?,
    val emptySeat: SeatDto?,
)
