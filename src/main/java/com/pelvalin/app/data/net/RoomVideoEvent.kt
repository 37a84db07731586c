/*
 * Describes one room-video change with its revision, action and actor; eventId stays a raw
 * JsonElement, so it accepts any JSON type.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RoomVideoEvent(
    val eventId: JsonElement? = null,
    val roomId: Long = 0,
    val rev: Long = 0,
    val action: String = "",
    val actor: RoomVideoActor? = null,
    val video: RoomVideoDto? = null
)
