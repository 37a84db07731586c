/*
 * Serializable settings body whose fields are all nullable and default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoldExchangeSettingsBody(
    val enabled: Boolean? = null,
    val rateBp: Int? = null,
    val minGold: Long? = null,
)
