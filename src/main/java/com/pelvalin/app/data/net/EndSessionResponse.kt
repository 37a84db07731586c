/*
 * Serializable session-end result; a missing duration or room id decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EndSessionResponse(
    val durationSeconds: Long = 0,
    val roomId: Long = 0
)
