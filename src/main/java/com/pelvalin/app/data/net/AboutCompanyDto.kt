/*
 * Serializable company identity and contact fields; each one is nullable and defaults to null, so
 * any of them may be missing from the input.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class AboutCompanyDto(
  val name: String? = null,
  val mersisNo: String? = null,
  val taxOffice: String? = null,
  val taxNo: String? = null,
  val tradeRegistryNo: String? = null,
  val address: String? = null,
  val phone: String? = null,
  val email: String? = null,
  val kepAddress: String? = null,
)
