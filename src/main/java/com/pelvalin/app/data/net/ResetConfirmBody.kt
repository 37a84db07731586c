/*
 * Serializable reset body in which code and newPassword are required, while email and phone
 * default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ResetConfirmBody(
    val email: String? = null,
    val phone: String? = null,
    val code: String,
    val newPassword: String,
)
