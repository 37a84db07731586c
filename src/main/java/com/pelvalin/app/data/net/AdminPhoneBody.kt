/*
 * Serializable body with a required phone and reason; neither has a default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AdminPhoneBody(val phone: String, val reason: String)
