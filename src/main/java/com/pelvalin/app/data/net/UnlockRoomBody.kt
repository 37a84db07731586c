package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The room password, sent as typed.
 */
@Serializable
data class UnlockRoomBody(val password: String)
