/*
 * Serializable ping state made of an active flag, price per minute and charged minutes; missing
 * fields decode as false or zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CallPingDto(
    val active: Boolean = false,
    val pricePerMinute: Int = 0,
    val chargedMinutes: Int = 0,
)
