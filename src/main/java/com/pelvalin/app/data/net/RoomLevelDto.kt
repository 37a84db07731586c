/*
 * Serializable room level record; decoding requires level, xp and seats, having no defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomLevelDto(
  val level: Int,
  val xp: Long,
  val seats: Int
)
