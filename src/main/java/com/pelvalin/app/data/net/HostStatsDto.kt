/*
 * Bundles a period's host totals, daily entries and optional settlement, agency and balance data
 * into one serializable response.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only period is required; days defaults to an empty list, and both rates stay strings.
 */
@Serializable
data class HostStatsDto(
    val period: String,
    val totals: HostTotals = HostTotals(),
    val days: List<HostDay> = emptyList(),
    val settlement: HostSettlement? = null,
    val agency: AgencyRef? = null,
    val followerCount: Int? = null,
    val rateUsd: String? = null,
    val usdTryRate: String? = null,
    val roomRank: Int? = null,
    val goldBalance: Long? = null,
)
