package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Bot settings sent by the admin; every field is required. */
@Serializable
data class AdminBotsBody(
    val enabled: Boolean,
    val total: Int,
    val hosts: Int,
    val seatedPerRoom: Int,
    val chatEnabled: Boolean,
    val chatEverySeconds: Int,
)
