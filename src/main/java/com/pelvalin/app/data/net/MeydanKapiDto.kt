/*
 * Pairs a scene string with its rooms, which default to empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MeydanKapiDto(val scene: String, val rooms: List<MeydanOdaDto> = emptyList())
