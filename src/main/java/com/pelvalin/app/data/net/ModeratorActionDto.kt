/*
 * Holds one moderator action decoded with kotlinx.serialization; every field but id has a default,
 * so absent JSON keys still decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * detail stays a raw JsonObject rather than a typed class.
 */
@Serializable
data class ModeratorActionDto(
    val id: Long,
    val actorId: Long = 0,
    val actorName: String = "",
    val action: String = "",
    val targetType: String? = null,
    val targetId: Long? = null,
    val targetName: String? = null,
    val detail: JsonObject? = null,
    val createdAt: String = "",
)
