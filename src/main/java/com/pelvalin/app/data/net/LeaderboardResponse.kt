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
)
