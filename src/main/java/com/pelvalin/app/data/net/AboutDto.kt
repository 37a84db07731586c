/*
 * Serializable about record where every field has a default, so missing keys decode to empty text,
 * isDefaultText true, an all-null company and null links.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AboutDto(
  val text: String = "",
  val isDefaultText: Boolean = true,
  val company: AboutCompanyDto = AboutCompanyDto(),
  val supportEmail: String? = null,
  val privacyUrl: String? = null,
  val termsUrl: String? = null,
  val updatedAt: String? = null,
)
