/*
 * Serializable settings record; absent fields decode as disabled, empty phone and hours, minVip 2.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DestekAyarDto(
    val enabled: Boolean = false,
    val phone: String = "",
    val minVip: Int = 2,
    val hours: String = "",
)
