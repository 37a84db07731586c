/*
 * Describes one notification record decoded from JSON with kotlinx.serialization.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only id and kind lack defaults, so decoding fails without them; payload stays an untyped
 * JsonObject, which is empty when absent.
 */
@Serializable
data class NotificationDto(
    @SerialName("id")
    val id: Long,
    val kind: String,
    val actor: NotificationActor? = null,
    val payload: JsonObject = JsonObject(emptyMap()),
    val count: Int = 1,
    val createdAt: String = "",
    val updatedAt: String = "",
    val read: Boolean = false,
    val active: Boolean? = null
)
