/*
 * Serializable login response in which every field has a default, so absent JSON keys decode to
 * null, false or 600.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LoginResult(
    val user: UserDto? = null,
    val tokens: TokensDto? = null,
    val verifyRequired: Boolean = false,
    val challengeId: String? = null,
    val emailHint: String? = null,
    val expiresInSeconds: Int = 600,
)
