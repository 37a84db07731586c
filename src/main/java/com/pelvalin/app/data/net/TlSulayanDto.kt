/*
 * Serializable user entry with an amount; every field has a default, so missing keys still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlSulayanDto(
    val userId: Long = 0L,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val amount: Int = 0,
)
