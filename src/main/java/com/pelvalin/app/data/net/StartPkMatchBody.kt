/*
 * Wraps one required Int durationSec; it has no default, so input lacking it fails to decode.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class StartPkMatchBody(val durationSec: Int)
