package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Tek bir CP kaydı. */
@Serializable
data class CpDto(
    val id: Long,
    val status: String,
    val proposer: CardDto,
    val partner: CardDto,
    val message: String? = null,
    val cost: Long = 0L,
    val createdAt: String = "",
    val expiresAt: String = "",
    val acceptedAt: String? = null,
    val days: Int = 0,
    val intimacy: Long = 0L,
)
