/*
 * Serializable level data; missing numbers decode as zero, except nextAt, which decodes as null.
 */
package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

@Serializable
data class LevelInfo(
  val level: Int = 0,
  val total: Long = 0,
  val currentAt: Long = 0,
  val nextAt: Long? = null,
)
