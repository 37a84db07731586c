/*
 * Serializable body with a required reason and an optional platform that defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminClearSocialsBody(
    val reason: String,
    val platform: String? = null
)
