/*
 * Serializable model: code is required when decoding, while message defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JoinAgencyBody(
    val code: String,
    val message: String? = null,
)
