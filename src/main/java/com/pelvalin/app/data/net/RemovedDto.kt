/*
 * Serializable result with a removed flag, required in input because it has no default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RemovedDto(val removed: Boolean)
