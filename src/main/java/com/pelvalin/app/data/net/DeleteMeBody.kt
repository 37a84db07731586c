/*
 * Serializable body with one required password string that has no default value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMeBody(
    val password: String,
)
