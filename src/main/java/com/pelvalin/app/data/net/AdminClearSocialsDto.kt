/*
 * Serializable holder of four social handles, each defaulting to null, so decoded input may omit
 * any of them.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminClearSocialsDto(
    val tiktokUsername: String? = null,
    val youtubeHandle: String? = null,
    val instagramUsername: String? = null,
    val facebookUsername: String? = null
)
