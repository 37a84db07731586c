/*
 * Holds the removed count from a device unban; a missing key decodes as zero.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDeviceUnbanResult(
    val removed: Int = 0,
)
