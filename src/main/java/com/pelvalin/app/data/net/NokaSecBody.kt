package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/** Seçim gövdesi. */
@Serializable
data class NokaSecBody(val kind: String, val id: Long?)
