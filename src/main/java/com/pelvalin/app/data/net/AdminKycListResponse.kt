/*
 * Wraps the KYC item list; a missing items field decodes as empty.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminKycListResponse(
    val items: List<AdminKycItem> = emptyList(),
)
