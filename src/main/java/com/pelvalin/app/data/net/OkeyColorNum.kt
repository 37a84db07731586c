/*
 * Serializable value with fields c and n, both with defaults so either may be missing when
 * decoding.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable data class OkeyColorNum(
    val c: String = "",
    val n: Int = 0,
)
