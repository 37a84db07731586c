package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing unlocked field decodes as true.
 */
@Serializable
data class UnlockedDto(val unlocked: Boolean = true)
