package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Şifre değiştirme isteğinin gövdesi; toString şifreleri göstermez. */
@Serializable
data class ChangePasswordBody(
    val currentPassword: String,
    val newPassword: String,
) {
    /**
     * Replaces the data-class toString, which would otherwise print both passwords verbatim.
     */
    override fun toString(): String = "ChangePasswordBody(***)"
}
