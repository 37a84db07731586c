/*
 * Kotlinx-serializable daily summary counts; any field absent from the payload decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlOzetDto(
    val todayJetons: Long = 0,
    val todayHarvests: Int = 0,
    val trees: Int = 0,
)
