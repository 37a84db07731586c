/*
 * Serializable body with one required reference string, which has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminPaidBody(val reference: String)
