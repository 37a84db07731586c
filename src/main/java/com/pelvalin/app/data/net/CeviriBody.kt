package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Sunucu çeviri isteği gövdesi. */
@Serializable
data class CeviriBody(val text: String, val target: String)
