/*
 * Serializable payload with a single required Boolean, enabled, and no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EmulatorLoginBody(val enabled: Boolean)
