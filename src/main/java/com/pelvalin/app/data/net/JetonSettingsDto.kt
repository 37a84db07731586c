package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Réglage économie jetons. */
@Serializable
internal data class JetonSettingsDto(
    val enabled: Boolean = true,
    val dailyAmount: Long = 1000,
    val per1000Gold: Long = 8000,
    val minGold: Long = 100,
    val per1000Diamond: Long = 11400,
    val minDiamond: Long = 100,
)
