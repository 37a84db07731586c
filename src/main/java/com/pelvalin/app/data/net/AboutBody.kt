/*
 * Serializable payload of optional about text plus required company details.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AboutBody(
  val text: String?,
  val company: AboutCompanyDto,
)
