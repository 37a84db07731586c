/*
 * Carries optional profile fields for serialization, each nullable and defaulting to null, so a
 * caller fills in only the ones it needs.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Birth date and gender are plain strings, so this class does not check their format.
 */
@Serializable
data class UpdateMeBody(
    val displayName: String? = null,
    val avatarUrl: String? = null,
    val coverUrl: String? = null,
    val bio: String? = null,
    val extraPhotos: List<String>? = null,
    val birthDate: String? = null,
    val interests: List<String>? = null,
    val gender: String? = null,
    // Social usernames
    val tiktokUsername: String? = null,
    val youtubeHandle: String? = null,
    val instagramUsername: String? = null,
    val facebookUsername: String? = null,
)
