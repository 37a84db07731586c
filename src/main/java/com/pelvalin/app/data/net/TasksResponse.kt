/*
 * Bundles a day's check-in info, tasks and reward totals.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys never fail decoding.
 */
@Serializable
data class TasksResponse(val day: String = "", val checkin: CheckinInfo = CheckinInfo(),
                         val tasks: List<TaskDto> = emptyList(), val dailyCap: Int = 150,
                         val earnedToday: Int = 0, val rewardsLocked: Boolean = false)
