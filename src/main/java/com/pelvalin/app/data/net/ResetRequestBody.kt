/*
 * Serializable body with an optional email and phone, both null unless set.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class ResetRequestBody(val email: String? = null, val phone: String? = null)
