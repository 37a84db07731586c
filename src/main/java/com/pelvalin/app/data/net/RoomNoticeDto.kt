/*
 * Serializable room notice; absent fields decode as disabled with empty text.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomNoticeDto(
    val enabled: Boolean = false,
    val text: String = "",
)
