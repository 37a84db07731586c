/*
 * Serializable wrapper for a report list, where absent items decode as an empty list.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminReportsResponse(val items: List<AdminReport> = emptyList())
