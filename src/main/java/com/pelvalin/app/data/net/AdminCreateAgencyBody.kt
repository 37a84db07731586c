/*
 * Serializable body with a required name and owner user ID, and an optional code that defaults to
 * null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminCreateAgencyBody(
    val name: String,
    val ownerUserId: Long,
    val code: String? = null,
)
