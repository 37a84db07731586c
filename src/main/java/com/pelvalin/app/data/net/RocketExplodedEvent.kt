package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Roket patlamasından sonra gelen olay; alıcı profili dahil, gelmeyen alanlar default. */
@Serializable
data class RocketExplodedEvent(
    val roomId: Long = 0,
    val level: Int = 0,
    val maxLevel: Int = 6,
    val points: Long = 0,
    val nextPoints: Long? = null,
    val micCount: Int = 0,
    val micGold: Long = 0,
    val micGiftCode: String = "sunucu_mikrofonu",
    val receiver: RocketReceiver = RocketReceiver(),
    val packetId: Long = 0,
    /** kasa toplamı */
    val vaultTotal: Long = 0,
    /** burst sayısı */
    val slots: Int = 0,
    /** tek burst'e düşen miktar */
    val share: Long = 0,
    /** havai fişeklerin dağılım tohumu */
    val seed: Int = 0,
    /** ilk burst için planlanan an */
    val burstAt: String? = null,
    /** sunucu zamanı */
    val serverTime: String? = null,
    /** yağmurun toplam değeri */
    val rainTotal: Long = 0,
)
