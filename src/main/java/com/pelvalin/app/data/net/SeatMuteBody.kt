/*
 * Serializable payload holding one required flag, muted; decoding fails if it is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatMuteBody(val muted: Boolean)
