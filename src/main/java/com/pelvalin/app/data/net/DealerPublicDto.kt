package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

// Dealer (bayi) public info
@Serializable
data class DealerPublicDto(
  val userId: Long,
  val publicUid: Long = 0L,
  val displayName: String = "",
  val avatarUrl: String? = null
)
