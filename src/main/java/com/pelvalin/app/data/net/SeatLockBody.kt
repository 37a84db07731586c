/*
 * Serializable payload holding one required flag, locked; decoding fails if it is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatLockBody(val locked: Boolean)
