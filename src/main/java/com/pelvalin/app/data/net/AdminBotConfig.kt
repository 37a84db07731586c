/*
 * Serializable settings where every field has a default, so an empty JSON object still decodes,
 * e.g. total 60.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminBotConfig(
    val enabled: Boolean = true,
    val total: Int = 60,
    val hosts: Int = 10,
    val seatedPerRoom: Int = 3,
    val chatEnabled: Boolean = true,
    val chatEverySeconds: Int = 60,
)
