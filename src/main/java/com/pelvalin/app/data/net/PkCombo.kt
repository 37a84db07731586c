/*
 * Serializable combo state whose count, tier and tierUp fields default to zero or false when
 * absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkCombo(
    val count: Int = 0,
    val tier: Int = 0,
    val tierUp: Boolean = false,
)
