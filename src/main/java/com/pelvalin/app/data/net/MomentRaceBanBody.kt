/*
 * Serializable request body naming the user to ban and the reason for it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MomentRaceBanBody(
    val userId: Long,
    val reason: String,
)
