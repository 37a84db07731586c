/*
 * Serializable record of day, jetons, drops and daysLeft; any missing key decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeriTasiDto(
    val day: Int = 0,
    val jetons: Long = 0,
    val drops: Int = 0,
    val daysLeft: Int = 0
)
