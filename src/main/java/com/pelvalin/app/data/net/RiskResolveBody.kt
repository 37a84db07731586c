/*
 * Serializable body whose note has a fixed default but is marked @Required, so input must contain
 * it.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class RiskResolveBody(@Required val note: String = "İncelendi")
