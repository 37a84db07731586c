/*
 * Serializable body for creating an agency; countryCode defaults to "TR" when omitted.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CreateAgencyBody(val code: String, val name: String, val countryCode: String = "TR")
