/*
 * Serializable user entry pairing an id and display name with a jeton count.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlPayDto(
    val userId: Long = 0,
    val displayName: String = "",
    val jetons: Long = 0,
)
