/*
 * Serializable request body holding one refresh token.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RefreshBody(val refreshToken: String) {
    /**
     * Returns a fixed mask, so printing the object never shows the token.
     */
    override fun toString(): String = "RefreshBody(***)"
}
