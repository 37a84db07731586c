package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as empty rather than failing.
 */
@Serializable
data class LeaderboardResponse(
  val type: String = "",
  val period: String = "",
  val items: List<LeaderboardItem> = emptyList(),
  /** The viewer's own place in the whole ranking (app.room.RoomPanelItem kind 17's "my rank"), null when unranked. */
  val myRank: Int? = null,
)
