/*
 * Serializable event with a room's pending seat-application count; absent fields decode as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SeatApplicationsEvent(val roomId: Long = 0, val pending: Int = 0)
