/*
 * Serializable auth payload pairing a UserDto with a TokensDto; both fields are required.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AuthResponse(
    val user: UserDto,
    val tokens: TokensDto,
)
