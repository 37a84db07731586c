/*
 * Carries one agency's settlement rows, grouped into four separate lists.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to zero or empty lists.
 */
@Serializable
data class AgencySettlementsResponse(
    val agencyId: Long = 0,
    val items: List<SettlementRow> = emptyList(),
    val hosts: List<SettlementRow> = emptyList(),
    val pending: List<SettlementRow> = emptyList(),
    val completed: List<SettlementRow> = emptyList(),
)
