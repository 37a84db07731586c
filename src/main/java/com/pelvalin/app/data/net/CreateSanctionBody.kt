/*
 * Serializable request body describing a sanction against a user; only userId and kind are
 * required, and the other fields default to null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class CreateSanctionBody(
  val userId: Long,
  val kind: String,
  val reason: String? = null,
  val reportId: Long? = null,
  val expiresAt: String? = null
) {
  // Creates a "ban" sanction without a report.
  constructor(userId: Long, reason: String?, expiresAt: String?) : this(userId, "ban", reason, null, expiresAt)
}
