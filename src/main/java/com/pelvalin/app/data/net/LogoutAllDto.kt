package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Tüm oturumlardan çıkış sonucu: `{ ok, revoked }`. */
@Serializable
data class LogoutAllDto(val ok: Boolean = true, val revoked: Int = 0)
