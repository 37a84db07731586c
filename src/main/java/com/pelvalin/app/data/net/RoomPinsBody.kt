/*
 * Serializable wrapper for room ids; roomIds has no default, so decoding requires it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomPinsBody(val roomIds: List<Long>)
