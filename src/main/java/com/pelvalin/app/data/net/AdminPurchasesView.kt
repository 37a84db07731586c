/*
 * Pairs totals with purchase items; missing fields decode to empty defaults.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminPurchasesView(
    val totals: AdminPurchasesTotals = AdminPurchasesTotals(),
    val items: List<AdminPurchaseItem> = emptyList(),
)
