/*
 * Describes one host center summary decoded from JSON, with three period blocks, counters, rates
 * kept as strings, and optional room and agency data.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

/**
 * Every property has a default, so a payload missing any key still decodes, and a missing period
 * becomes an all-zero period.
 */
@Serializable
data class HostCenterDto(
    val today: HostCenterPeriodDto = HostCenterPeriodDto(),
    // Accept alternative field names for the period and rate fields.
    @JsonNames("last7d", "days7", "d7", "last7") val week: HostCenterPeriodDto = HostCenterPeriodDto(),
    @JsonNames("last30d", "days30", "d30", "last30") val month: HostCenterPeriodDto = HostCenterPeriodDto(),
    val followerCount: Int = 0,
    val goldBalance: Long = 0L,
    @JsonNames("usdPerGold", "goldUsdRate", "rate") val rateUsd: String? = null,
    val usdTryRate: String? = null,
    val roomRank: Int? = null,
    val roomId: Long? = null,
    val room: HostCenterRoomDto? = null,
    val agency: AgencyRef? = null,
)
