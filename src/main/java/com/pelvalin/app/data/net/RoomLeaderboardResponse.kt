/*
 * Serializable leaderboard wrapper; missing items decode to an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomLeaderboardResponse(
  val items: List<RoomTopItem> = emptyList()
)
