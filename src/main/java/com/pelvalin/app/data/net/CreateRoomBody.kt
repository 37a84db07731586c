package com.pelvalin.app.data.net

import kotlinx.serialization.Serializable

/**
 * Callers that set only a title get kind "audio_room" from the secondary constructor.
 */
@Serializable
data class CreateRoomBody(
  val kind: String,
  val title: String,
  val categoryCode: String? = null,
  val cardColor: String? = null,
) {
  // Creates an audio room with the given title.
  constructor(title: String) : this(kind = "audio_room", title = title)
}
