/*
 * Serializable pair of access and refresh tokens; toString prints a fixed mask instead of either
 * token.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class RefreshResponse(val accessToken: String, val refreshToken: String) {
    override fun toString(): String = "RefreshResponse(***)"
}
