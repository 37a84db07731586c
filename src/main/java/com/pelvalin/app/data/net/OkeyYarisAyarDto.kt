/*
 * Serializable settings; fields missing from input decode as enabled with 20,000 jetons.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeyYarisAyarDto(
    val enabled: Boolean = true,
    val prizeJetons: Long = 20_000L,
)
