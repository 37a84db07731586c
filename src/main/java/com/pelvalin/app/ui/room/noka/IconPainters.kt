package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

/** The picture of a Noka product in its pose ([sitting] or standing), loaded from [url] as ProductImages does. */
object IconPainters {
    @Composable
    fun painterFor(code: String, url: String?, sitting: Boolean = false): Painter = rememberAsyncImagePainter(url)
}
