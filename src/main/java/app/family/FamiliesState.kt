/*
 * Immutable snapshot holding one optional family with its loaded flag, a nullable family list, a
 * query, a creating flag and a message.
 */
package app.family

import com.pelvalin.app.data.net.FamilyDto

data class FamiliesState(
  val mine: FamilyDto?,
  val mineLoaded: Boolean,
  val items: List<FamilyDto>?,
  val query: String,
  val creating: Boolean,
  val message: String?
)
