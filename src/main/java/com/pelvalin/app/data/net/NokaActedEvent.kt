package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The "noka.acted" socket event: fromId's Noka did type (for example "dans") to toId's. A missing
 * roomId becomes 0.
 */
@Serializable
data class NokaActedEvent(
    val roomId: Long = 0,
    val type: String,
    val fromId: Long,
    val toId: Long,
)
