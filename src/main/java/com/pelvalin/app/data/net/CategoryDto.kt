package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Lokalize isim + kapak ikonu. */
@Serializable
data class CategoryDto(
    val code: String,
    val nameTr: String,
    val nameEn: String = "",
    val iconUrl: String? = null,
)
