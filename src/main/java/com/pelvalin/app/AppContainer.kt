package com.pelvalin.app

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object AppContainer {
    /**
     * SerialName pins the JSON keys, so renaming properties keeps stored tracks readable.
     */
    @Serializable
    data class RoomTrack(
        @SerialName("id") val id: String,
        @SerialName("name") val name: String,
        @SerialName("path") val path: String,
    )
}
