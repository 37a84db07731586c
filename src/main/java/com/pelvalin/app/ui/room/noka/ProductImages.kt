package com.pelvalin.app.ui.room.noka

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.login.composableValue
import coil.compose.rememberAsyncImagePainter

/** The picture of a Noka shop product (a character) as the admin's product tiles draw it. */
object ProductImages {
    /**
     * The product's image, loaded from [imageUrl]; [code] and [sitting] name the product and its pose, and a set
     * $default bit 4 leaves [sitting] at false (standing).
     */
    fun painter(code: String, imageUrl: String?, sitting: Boolean, composer: Composer, changed: Int, defaults: Int): Painter =
        composableValue(composer) { rememberAsyncImagePainter(imageUrl) }
}
