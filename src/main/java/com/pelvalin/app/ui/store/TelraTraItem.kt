package com.pelvalin.app.ui.store

import kotlinx.serialization.Serializable

/** Özel ID listesi birimi: numara + durum + bitiş + sahibi adı. */
@Serializable
internal data class TelraTraItem(
    val number: Int = 0,
    val state: String = "free",
    val expiresAt: String? = null,
    val ownerName: String? = null
)
