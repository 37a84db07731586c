/*
 * Holds minimum and latest version strings plus an optional store URL; any field missing from the
 * input takes its default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class PlatformVersion(
    val minVersion: String = "0.0.0",
    val latestVersion: String = "0.0.0",
    val storeUrl: String? = null,
)
