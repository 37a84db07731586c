/*
 * Serializable body carrying a single required reason string, no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminReasonBody098(val reason: String)
