/*
 * Serializable read-state reply whose lastReadId and unread default to zero when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyChatReadResponse(
    val lastReadId: Long = 0L,
    val unread: Int = 0,
)
