/*
 * Serializable snapshot pairing an optional match with a server timestamp that defaults to zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkSnapshotDto(
    val match: PkMatchDto? = null,
    val serverNow: Long = 0L,
)
