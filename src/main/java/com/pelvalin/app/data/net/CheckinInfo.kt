package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** État du check-in quotidien. */
@Serializable
data class CheckinInfo(
  val checkedToday: Boolean = false,
  val streak: Int = 0,
  val nextReward: Int = 0,
  val rewards: List<Int> = emptyList(),
  val drops: Int = 0,
  val run: Int = 0,
  val milestone: SeriTasiDto? = null,
  val dailyDrops: Int = 0,
  val dailyDropsByDay: List<Int> = emptyList(),
)
