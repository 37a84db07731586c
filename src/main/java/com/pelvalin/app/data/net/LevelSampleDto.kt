/*
 * Serializable pair of level and points, each decoding as zero when missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelSampleDto(val level: Int = 0, val points: Long = 0)
