/*
 * Serializable request body with a required challengeId and code, neither of which has a default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LoginVerifyBody(
    val challengeId: String,
    val code: String,
)
