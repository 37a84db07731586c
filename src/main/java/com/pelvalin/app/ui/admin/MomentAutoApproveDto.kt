/*
 * Serializable flag-and-count pair; missing fields decode to enabled true and zero.
 */
package com.pelvalin.app.ui.admin

import kotlinx.serialization.Serializable

@Serializable
data class MomentAutoApproveDto(
    val enabled: Boolean = true,
    val approved: Int = 0,
)
