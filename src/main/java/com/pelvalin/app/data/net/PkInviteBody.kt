/*
 * Serializable invite request: targetUserId has no default and must be supplied, while
 * durationSeconds defaults to 300.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkInviteBody(
    val targetUserId: Long,
    val durationSeconds: Int = 300,
)
