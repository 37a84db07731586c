/*
 * Serializable body holding only an email; the field has no default, so it must be present.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EmailCodeBody(val email: String)
