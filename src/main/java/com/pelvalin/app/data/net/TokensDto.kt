/*
 * Serializable token pair; accessToken and refreshToken must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TokensDto(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: String = "",
) {
    /**
     * Masks all fields so printing an instance shows no token.
     */
    override fun toString(): String = "TokensDto(***)"
}
