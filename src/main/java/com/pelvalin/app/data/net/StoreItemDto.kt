/*
 * Holds one store item decoded with kotlinx.serialization; only code, kind and nameTr are
 * required, and every other missing field takes its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class StoreItemDto(
    val code: String,
    val kind: String,
    val nameTr: String,
    val tier: Int = 0,
    val priceDiamond: Long? = null,
    val priceCoin: Long? = null,
    val durationDays: Int = 0,
    val asset: String = "",
    val expiresAt: String? = null,
    val equipped: Boolean = false,
    val perks: VipPerksDto? = null,
)
