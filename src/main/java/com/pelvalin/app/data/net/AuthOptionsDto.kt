package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Auth capabilities reported by the server.
 */
@Serializable
data class AuthOptionsDto(
    val verification: String = "off",
    val emailSignup: Boolean = true,
    val phoneSignup: Boolean = true,
    val guestLogin: Boolean = false,
)
