/*
 * Wraps one required status string; serializing it yields a single-field object.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class MessengerDurumBody(val status: String)
