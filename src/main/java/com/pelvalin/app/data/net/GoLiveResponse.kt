/*
 * Carries session and room ids, which must be present for decoding to succeed; the heartbeat
 * interval defaults to 20 seconds.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class GoLiveResponse(
    val sessionId: Long,
    val roomId: Long,
    val heartbeatIntervalSeconds: Int = 20,
    val resumed: Boolean = false,
)
