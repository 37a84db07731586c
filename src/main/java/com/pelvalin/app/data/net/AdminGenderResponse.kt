/*
 * Serializable gender reply; absent fields decode as "unknown" and a null avatar URL.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminGenderResponse(
    val gender: String = "unknown",
    val avatarUrl: String? = null
)
