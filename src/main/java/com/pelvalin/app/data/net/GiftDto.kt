/*
 * Serializable gift entry priced in diamonds with display, level and lucky options, plus three
 * fixed sets grouping gift codes.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Only id, code, nameTr and priceDiamond are required when decoding; other keys default to empty,
 * normal, false, zero or null.
 */
@Serializable
data class GiftDto(
    val id: Long,
    val code: String,
    val nameTr: String,
    val iconUrl: String = "",
    val priceDiamond: Long,
    val category: String = "normal",
    val isCombo: Boolean = false,
    val fullScreen: Boolean = false,
    val minUserLevel: Int = 0,
    val isLucky: Boolean = false,
    val luckyMaxMultiplier: Int? = null,
    val animationType: String? = null,
) {
    /**
     * The three sets share no code, so any code falls in at most one.
     */
    companion object {
        val fireworkGiftCodes = setOf(
            "havai_fisek",
            "yildiz_patlamasi",
            "kalp_patlamasi",
            "elmas_yagmuru",
            "sunucu_mikrofonu",
        )

        val lightGiftCodes = setOf(
            "neon_kalp",
            "isik_yagmuru",
            "altin_isik",
            "simsek",
        )

        val premiumGiftCodes = setOf(
            "kilic",
            "roket",
            "meteor",
            "kraliyet_taci",
            "yanardag",
            "ask_oku",
            "gul_yagmuru",
            "para_yagmuru",
        )
    }
}
