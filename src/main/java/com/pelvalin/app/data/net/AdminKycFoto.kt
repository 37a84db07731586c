/*
 * Serializable image payload: base64 text plus a content type that defaults to JPEG.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminKycFoto(
    val contentType: String = "image/jpeg",
    val dataBase64: String = "",
)
