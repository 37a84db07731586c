/*
 * Serializable bulk seat result holding seats plus changed and skipped counts, each defaulting to
 * empty or zero when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BulkSeatsResponse(
    val seats: List<SeatDto> = emptyList(),
    val changed: Int = 0,
    val skipped: Int = 0,
)
