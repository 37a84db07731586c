package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the games screen's empty states. */
val GamesIcon: ImageVector get() = Icons.Filled.SportsEsports
