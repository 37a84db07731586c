/*
 * Describes one listed room; only roomId is required, other fields default when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MeydanOdaDto(
    val roomId: Long,
    val title: String = "",
    val coverUrl: String? = null,
    val ownerName: String = "",
    val online: Int = 0,
)
