/*
 * Holds a YouTube handle and URL; either field missing from input falls back to its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SocialYouTubeDto(
  val handle: String = "",
  val url: String = "",
)
