/*
 * Serializable ranked user row; keys absent from the payload take the declared defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class TlSiraDto(
    val rank: Int = 0,
    val userId: Long = 0,
    val name: String = "",
    val avatarUrl: String? = null,
    val stage: Int = 1,
    val percent: Int = 0,
    val ready: Boolean = false,
    val roomId: Long? = null,
)
