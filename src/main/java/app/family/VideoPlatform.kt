package app.family

import androidx.compose.ui.graphics.Color

// A video platform choice.
data class VideoPlatform(
  val kod: String,
  val ad: String,
  val simge: String,
  val renkler: List<Color>
)
