package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Request body for turning a room act off or on.
 */
@Serializable
data class NokaActOffBody(val off: Boolean)
