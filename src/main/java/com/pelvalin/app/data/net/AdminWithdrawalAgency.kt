/*
 * Serializable agency record whose defaults let absent JSON keys decode as zero or empty text.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminWithdrawalAgency(
    val id: Long = 0,
    val name: String = "",
    val agencyId: Long = 0,
    val status: String = "",
)
