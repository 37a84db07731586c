/*
 * Serializable payload pairing a room id with its SeatDto list, which decodes as empty when the
 * field is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatUpdatedEvent(
    val roomId: Long,
    val seats: List<SeatDto> = emptyList()
)
