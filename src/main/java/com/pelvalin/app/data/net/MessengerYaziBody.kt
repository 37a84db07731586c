/*
 * Serializable wrapper holding a single text string, which must be non-null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerYaziBody(val text: String)
