/*
 * Serializable room mode payload; absent fields decode as mode "normal" and a null pkSize.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomModeEvent(
    val mode: String = "normal",
    val pkSize: Int? = null,
)
