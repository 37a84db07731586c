/*
 * Serializable pairing of settings and summary; missing JSON fields fall back to defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlAyarCevapDto(
    val settings: TlAyarDto = TlAyarDto(),
    val summary: TlOzetDto = TlOzetDto(),
)
