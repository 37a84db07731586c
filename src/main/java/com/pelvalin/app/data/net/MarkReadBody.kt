package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Okundu işaretleme gövdesi: `{ ids }`. */
@Serializable
data class MarkReadBody(val ids: List<Long>? = null)
