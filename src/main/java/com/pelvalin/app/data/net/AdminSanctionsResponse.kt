/*
 * Holds a list of AdminSanction entries, empty when JSON omits items.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminSanctionsResponse(val items: List<AdminSanction> = emptyList())
