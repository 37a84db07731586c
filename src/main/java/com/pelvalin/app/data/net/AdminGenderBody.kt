/*
 * Serializable request body carrying a single gender value as a plain string.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminGenderBody(
    val gender: String
)
