/*
 * Serializable record of an ended session: its room id and an optional reason.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * roomId has no default, so decoding fails without it; a missing reason becomes null.
 */
@Serializable
data class SessionEndedEvent(val roomId: Long, val reason: String? = null)
