/*
 * Serializable video details nested in CreateMomentBody; all four fields are required, with
 * duration in milliseconds.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CreateMomentVideoBody(
    val url: String,
    val durationMs: Int,
    val width: Int,
    val height: Int,
)
