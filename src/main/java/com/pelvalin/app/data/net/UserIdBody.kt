/*
 * Serializable single-field userId body; decoding fails when userId is missing.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class UserIdBody(val userId: Long)
