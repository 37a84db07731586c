/*
 * Serializable room-kick payload; a missing reason decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomKickedEvent(
  val roomId: Long = 0L,
  val userId: Long = 0L,
  val reason: String? = null
)
