package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A missing platform decodes as "android", and appVersion and locale may be absent.
 */
@Serializable
data class PushDeviceBody(
    val token: String,
    val platform: String = "android",   // "android"
    val appVersion: String? = null,
    val locale: String? = null
) {
    // Fills in the platform and the app version for a locally built body.
    constructor(token: String, locale: String?) : this(token, "android", "1.4.70", locale)
}
