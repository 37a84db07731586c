/*
 * Serializable request body holding one required enabled flag.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDmReviewBody(val enabled: Boolean)
