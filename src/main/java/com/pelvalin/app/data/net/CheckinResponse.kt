package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Réponse au check-in. */
@Serializable
data class CheckinResponse(
  val streak: Int,
  val reward: Int,
  val drops: Int = 0,
  val run: Int = 0,
  val bonusJetons: Long = 0L,
  val bonusDrops: Int = 0,
)
