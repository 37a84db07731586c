/*
 * Serializable result with a registered flag that defaults to false when the field is absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RegisteredDto(
    val registered: Boolean = false,
)
