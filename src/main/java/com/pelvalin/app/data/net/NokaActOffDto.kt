package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Whether Noka actions are turned off for the caller's rooms; absent means on.
 */
@Serializable
data class NokaActOffDto(val off: Boolean = false)
