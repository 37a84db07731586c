package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The user whose room ban is lifted.
 */
@Serializable
data class UnbanUserRequest(val userId: Long)
