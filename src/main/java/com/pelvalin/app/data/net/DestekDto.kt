/*
 * Serializable record; absent fields decode as unavailable, null url and hours, minVip 2.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DestekDto(
    val available: Boolean = false,
    val url: String? = null,
    val hours: String? = null,
    val minVip: Int = 2,
)
