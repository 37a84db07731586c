/*
 * Serializable room reply; unattendedSeconds defaults to 180 when the key is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class KeepOpenResponse(
    val roomId: Long = 0,
    val hostAwayAt: String = "",
    val unattendedSeconds: Int = 180
)
