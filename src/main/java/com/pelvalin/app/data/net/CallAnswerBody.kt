/*
 * Serializable body with one required accept flag, which has no default value.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CallAnswerBody(val accept: Boolean)
