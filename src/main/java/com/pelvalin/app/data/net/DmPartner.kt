/*
 * Serializable user record where only userId and displayName must be present when decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmPartner(
    val userId: Long,
    val displayName: String,
    val avatarUrl: String? = null,
    val isHost: Boolean = false,
    val dmPriceDiamond: Int? = null,
    val callPriceDiamond: Int? = null,
)
