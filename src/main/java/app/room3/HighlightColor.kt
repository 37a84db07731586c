package app.room3

import androidx.compose.ui.graphics.Color
import app.palette.PaletteTheme

/** The background of a room top-list row below the medals (ListItemContent's room ranking rows): the palette's surface. */
val highlightColor: Color get() = Color(PaletteTheme.getSurface().toULong())
