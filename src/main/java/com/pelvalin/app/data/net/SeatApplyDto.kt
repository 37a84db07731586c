package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The application just made; status is "pending" until the host answers.
 */
@Serializable
data class SeatApplyDto(val id: Long = 0, val status: String = "pending")
