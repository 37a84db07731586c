package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * A user's Noka character; null when the user has none.
 */
@Serializable
data class NokaKarakterCevabi(val character: NokaOyuncuKarakterDto? = null)
