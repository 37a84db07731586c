package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * The new name of the selected pet; null clears it.
 */
@Serializable
data class NokaEvcilAdBody(val petName: String?)
