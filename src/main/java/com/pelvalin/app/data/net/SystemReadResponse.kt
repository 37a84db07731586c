/*
 * Serializable response in which any field absent from the input decodes to 0, 0 or true.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SystemReadResponse(
    val lastReadId: Long = 0L,
    val unread: Int = 0,
    val ok: Boolean = true,
)
