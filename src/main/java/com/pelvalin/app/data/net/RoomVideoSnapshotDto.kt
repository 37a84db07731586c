/*
 * Pairs a rev and serverNow value with a video that defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RoomVideoSnapshotDto(
    val rev: Long = 0,
    val video: RoomVideoDto? = null,
    val serverNow: Long = 0
)
