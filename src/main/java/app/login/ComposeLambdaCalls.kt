package app.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/*
 * The library composables whose JVM names carry a value-class mangling (Icon-ww6aTOc, AsyncImage-…), for the
 * decompiled bodies in UiHelpers.kt: each is written as a composable lambda and invoked with the caller's composer.
 */

/** Icon(imageVector, contentDescription, modifier, tint); a set $default bit 2 leaves the modifier at its default. */
fun icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        Icon(imageVector, contentDescription, if (defaults and 4 == 0 && modifier != null) modifier else Modifier, Color(tint.toULong()))
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** A 24 by 24 material icon filled black with [path] (ImageVector.Builder's Dp and Color arguments, for Java). */
fun vectorIcon(name: String, path: PathBuilder): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).addPath(path.nodes, fill = SolidColor(Color.Black)).build()

/** coil's AsyncImage(model, contentDescription, modifier, contentScale). */
fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, alpha: Float, composer: Composer, changed: Int, defaults: Int) {
    val content: @Composable () -> Unit = {
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Runs a composable lambda in the caller's composer: how the decompiled bodies call the re-sugared composables. */
fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}

/** Runs a composable that returns a value (a remembered callback) in the caller's composer and hands the value back. */
fun <T> composableValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    invokeComposable(composer) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}
