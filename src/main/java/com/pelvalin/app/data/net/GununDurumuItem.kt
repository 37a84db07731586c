package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * "Günün Durumu" bileti.
 *
 * @param id        Bilet ID'si
 * @param imageUrl  Görselin URL'si
 * @param displayName Görünen ad
 * @param likes     Toplam beğeni sayısı
 */
@Serializable
data class GununDurumuItem(
    val id: Long,
    val imageUrl: String,
    val displayName: String,
    val likes: Int = 0,
)
