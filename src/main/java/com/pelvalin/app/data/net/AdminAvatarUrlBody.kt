/*
 * Serializable one-field body whose url string is required and has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminAvatarUrlBody(val url: String)
