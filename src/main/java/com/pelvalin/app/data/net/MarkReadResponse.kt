/*
 * Holds two counts decoded from JSON; either missing field becomes zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadResponse(
    val updated: Int = 0,
    val unreadCount: Int = 0,
)
