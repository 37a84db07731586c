/*
 * Serializable body with no defaults, so every field except nullable minutes must be supplied.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class BotDispatchBody(
    val roomId: Long, val count: Int, val minutes: Int?, val seated: Int, val chat: Int,
)
