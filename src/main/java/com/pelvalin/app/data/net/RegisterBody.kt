package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only password and displayName are required; phone, email, birthDate and code may be left null.
 */
@Serializable
data class RegisterBody(
    val phone: String? = null,
    val email: String? = null,
    val password: String,
    val displayName: String,
    val birthDate: String? = null,
    val code: String? = null,
) {
    // Keeps the password and other personal fields out of logs
    override fun toString(): String = "RegisterBody(***)"
}
