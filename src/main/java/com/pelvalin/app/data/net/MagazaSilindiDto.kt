package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Mağazadan kod silme yanıtı:
 * `{ deleted, code, owners }`.
 */
@Serializable
data class MagazaSilindiDto(
    val deleted: Boolean = false,
    val code: String = "",
    /** Silinirken sahipleri olan kullanıcı sayısı. */
    val owners: Int = 0,
)
