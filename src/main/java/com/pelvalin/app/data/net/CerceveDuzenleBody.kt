package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any subset of them can be set.
 */
@Serializable
data class CerceveDuzenleBody(
    val name: String? = null,
    val priceDiamond: Long? = null,
    val days: Int? = null,
    val active: Boolean? = null,
)
