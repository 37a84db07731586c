package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Réglage économie jetons — body. */
@Serializable
internal data class JetonSettingsBody(
    val enabled: Boolean,
    val dailyAmount: Long,
    val per1000Gold: Long,
    val per1000Diamond: Long? = null,
)
