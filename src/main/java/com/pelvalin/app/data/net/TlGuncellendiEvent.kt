/*
 * Decodes a room update from nested types; every field has a default, so a missing kind becomes
 * "water".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlGuncellendiEvent(
    val roomId: Long = 0,
    val kind: String = "water",
    val by: TlKimDto = TlKimDto(),
    val amount: Int = 0,
    val tree: TlAgacDto = TlAgacDto(),
    val grew: Boolean = false,
    val top: List<TlSulayanDto> = emptyList(),
)
