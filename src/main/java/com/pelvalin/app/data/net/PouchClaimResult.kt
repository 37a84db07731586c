/*
 * Serializable claim response; any field missing from the input falls back to zero, a cap of one,
 * or "DIAMOND".
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PouchClaimResult(
    val amount: Long = 0,
    val mine: Int = 0,
    val perUserCap: Int = 1,
    val currency: String = "DIAMOND",
)
