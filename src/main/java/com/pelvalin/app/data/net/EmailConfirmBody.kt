/*
 * Serializable body that carries an email, a code and a password; none of the three has a default.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class EmailConfirmBody(val email: String, val code: String, val password: String)
