package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Rozet verisi: puan, seviye, seviye aralığı ([from]→[next]) ve eriyiş bayrağı.
 *
 * JSON anahtarları alan adlarıyla aynıdır (`points`, `level`, `next`, `from`,
 * `fading`); hepsi isteğe bağlıdır ve yoksa varsayılan değeri alır.
 */
@Serializable
data class BagDto(
    val points: Int = 0,
    val level: Int = 0,
    val next: Int? = null,
    val from: Int = 0,
    val fading: Boolean = false,
)
