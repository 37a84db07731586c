/*
 * Serializable bound-email state; if emailVerified is absent, it decodes as true.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EmailBoundDto(val email: String = "", val emailVerified: Boolean = true)
