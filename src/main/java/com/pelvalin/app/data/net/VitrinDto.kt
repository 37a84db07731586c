package com.pelvalin.app.data.net

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Ana ekrandaki vitrin slotlarının her birinin görünüm ayarı.
 * Yanıtta bulunmayan alanlar kendi varsayılan görünümlerine düşer.
 */
@Serializable
data class VitrinDto(
    @SerialName("dunya") val world: VitrinGorunumDto = VitrinGorunumDto(mode = "resimler"),
    @SerialName("durum") val status: VitrinGorunumDto = VitrinGorunumDto(mode = "afis"),
    @SerialName("giris") val entry: VitrinGorunumDto = VitrinGorunumDto(mode = "dunya"),
    @SerialName("kart1") val card1: VitrinGorunumDto = VitrinGorunumDto(mode = "varsayilan"),
    @SerialName("kart2") val card2: VitrinGorunumDto = VitrinGorunumDto(mode = "varsayilan"),
    @SerialName("kart3") val card3: VitrinGorunumDto = VitrinGorunumDto(mode = "varsayilan"),
    @SerialName("kart4") val card4: VitrinGorunumDto = VitrinGorunumDto(mode = "varsayilan"),
    @SerialName("devam") val continueCard: VitrinGorunumDto = VitrinGorunumDto(mode = "varsayilan"),
    @SerialName("odaKart") val roomCard: VitrinGorunumDto = VitrinGorunumDto(mode = "uzun"),
)
