/*
 * Serializable totals where missing fields decode as zero, with received and sent held as Long.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class OrgTotalsDto(
    val members: Int = 0,
    val online: Int = 0,
    val received: Long = 0,
    val sent: Long = 0,
)
