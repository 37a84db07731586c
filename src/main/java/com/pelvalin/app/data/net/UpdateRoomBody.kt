/*
 * Serializable request body for updating a room, in which all six fields are optional and default
 * to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UpdateRoomBody(
    val title: String? = null,
    val categoryCode: String? = null,
    val coverUrl: String? = null,
    val backgroundUrl: String? = null,
    val cardColor: String? = null,
    val theme: String? = null,
)
