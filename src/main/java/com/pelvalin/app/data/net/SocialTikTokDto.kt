/*
 * Decodes a TikTok username and url, each left empty when missing from input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SocialTikTokDto(
    val username: String = "",
    val url: String = "",
)
