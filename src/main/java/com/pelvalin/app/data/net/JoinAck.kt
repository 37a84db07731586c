/*
 * Serializable data model; every field has a default, so kotlinx decoding accepts payloads that
 * omit any key.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class JoinAck(
    val sessionId: Long? = null,
    val viewerCount: Int = 0,
    val seats: List<SeatDto> = emptyList(),
    val heartbeatIntervalSeconds: Int = 20,
    val pkMatch: PkMatchDto? = null,
    val video: RoomVideoSnapshotDto? = null,
)
