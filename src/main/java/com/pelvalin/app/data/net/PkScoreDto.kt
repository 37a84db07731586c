/*
 * Same red and blue fields as PkScore, each decoding to zero if absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkScoreDto(
    val red: Long = 0,
    val blue: Long = 0
)
