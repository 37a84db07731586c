/*
 * Serializable request body whose only field is a video URL string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class VideoUrlBody(val url: String)
