package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Admin 动态排行赛响应。 */
@Serializable
data class AdminMomentRaceDto(
    val ranking: MomentRankingDto = MomentRankingDto(),
    val bans: List<MomentRaceBanItem> = emptyList(),
)
