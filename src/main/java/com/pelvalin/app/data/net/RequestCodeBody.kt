/*
 * Serializable request body holding an optional phone or email, each defaulting to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RequestCodeBody(
    val phone: String? = null,
    val email: String? = null,
)
