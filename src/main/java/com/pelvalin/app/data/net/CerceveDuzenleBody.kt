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
    /** A store item's description text. */
    val aciklama: String? = null,
    /** The frame a priced store item comes with. */
    val cerceveId: Long? = null,
    /** The item's place in the store's order. */
    val onSira: Int? = null,
    /** The frame's tier. */
    val seviye: Int? = null,
)
