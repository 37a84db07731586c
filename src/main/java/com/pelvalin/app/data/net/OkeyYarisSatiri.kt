/*
 * Serializable ranked user row; every field has a default, so JSON missing any key still decodes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OkeyYarisSatiri(
    val rank: Int = 0,
    val userId: Long = 0,
    val displayName: String = "",
    val avatarUrl: String? = null,
    val points: Long = 0,
    val wins: Int = 0,
)
