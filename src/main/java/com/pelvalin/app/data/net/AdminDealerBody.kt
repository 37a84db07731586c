/*
 * Serializable admin dealer body: rateBp and canSend are required, and only note may be omitted,
 * defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDealerBody(
    val rateBp: Int,
    val canSend: Boolean,
    val note: String? = null,
)
