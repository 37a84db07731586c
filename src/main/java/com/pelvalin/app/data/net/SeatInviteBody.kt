package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * userId has no default, so it is always sent.
 */
@Serializable
data class SeatInviteBody(val userId: Long)
