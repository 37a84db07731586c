/*
 * Serializable request payload for creating a family; only notice is optional and defaults to
 * null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CreateFamilyBody(
    val name: String,
    val tag: String,
    val notice: String? = null,
    val idempotencyKey: String,
)
