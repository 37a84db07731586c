/*
 * Serializable record of a reported error, with its occurrence count and first and last timestamps
 * held as strings.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id must be present when decoding; count defaults to 1.
 */
@Serializable
data class CokmeDto(
    val id: Long,
    val message: String = "",
    val stack: String = "",
    val appVersion: String = "",
    val versionCode: Int = 0,
    val device: String = "",
    val osVersion: String = "",
    val count: Int = 1,
    val firstAt: String = "",
    val lastAt: String = "",
)
