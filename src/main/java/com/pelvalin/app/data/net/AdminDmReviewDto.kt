/*
 * Serializable response whose enabled field decodes as false when absent.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminDmReviewDto(val enabled: Boolean = false)
