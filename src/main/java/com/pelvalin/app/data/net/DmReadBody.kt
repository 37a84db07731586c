/*
 * Serializable payload carrying one message id as its only field.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class DmReadBody(val messageId: Long)
