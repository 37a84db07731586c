/*
 * Holds two scores that default to zero, plus a battleId that decodes as null when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PkScoreEvent(
    val battleId: Long? = null,
    val inviterScore: Long = 0,
    val inviteeScore: Long = 0
)
