/*
 * Serializable earning feature switches, each defaulting to true when absent from decoded data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EarningFeatureDto(
    val withdraw: Boolean = true,
    val agency: Boolean = true,
    val family: Boolean = true,
    val kyc: Boolean = true,
)
