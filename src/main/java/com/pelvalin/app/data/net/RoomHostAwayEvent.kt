/*
 * Serializable host-away payload; missing fields decode to defaults, unattendedSeconds to 180.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomHostAwayEvent(
  val roomId: Long = 0L,
  val sessionId: Long = 0L,
  val hostAwayAt: String = "",
  val unattendedSeconds: Int = 180
)
