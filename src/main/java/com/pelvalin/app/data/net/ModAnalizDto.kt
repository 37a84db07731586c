package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/* ─────────── Moderatör analizi ─────────── */

@Serializable
data class ModAnalizDto(
    val period: String = "day",
    val items: List<ModAnalizSatiri> = emptyList()
)
