/*
 * Holds the serializable RoomTrack record, whose properties map to the JSON keys id, name and
 * path.
 */
package com.pelvalin.app

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object AppContainer {
    @Serializable
    data class RoomTrack(
        @SerialName("id") val trackId: String,
        @SerialName("name") val name: String,
        @SerialName("path") val trackPath: String,
    )
}
