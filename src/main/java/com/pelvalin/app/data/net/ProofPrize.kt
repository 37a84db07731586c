/*
 * Serializable prize entry; weight and multiplierBp default to zero when absent from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ProofPrize(
    val key: String,
    val weight: Int = 0,
    val multiplierBp: Int = 0,
)
