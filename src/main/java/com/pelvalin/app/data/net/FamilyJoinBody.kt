/*
 * Serializable body holding one optional message, which defaults to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class FamilyJoinBody(val message: String? = null)
