package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

// ─── Tarzika ───────────────────────────────────────────────────────────────

@Serializable
data class TarzikaBagDto(
    val kaleId: Long = 0L,
    val ad: String = "",
)
