package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The read position stored for the conversation; absent means 0.
 */
@Serializable
data class DmReadResponse(val lastReadId: Long = 0)
