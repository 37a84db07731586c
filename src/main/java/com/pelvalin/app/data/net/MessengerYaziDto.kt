/*
 * Serializable optional text: a missing text field decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerYaziDto(val text: String? = null)
