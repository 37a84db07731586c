package app.util

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.login.ComposeCalls
import app.palette.PaletteColors
import app.palette.PaletteTheme

/** Keys made of a prefix and an id, such as the assistant's preferences file per room ("asistan_k_42"). */
object HashHelper {
    fun hashWithPrefix(value: Long, prefix: String): String = prefix + value

    /** A Spacer [height] dp high under [modifier] in [composer], then the palette's colours (a sanction row's reason line). */
    fun spacerAndColors(modifier: Modifier, height: Float, composer: Composer): PaletteColors {
        ComposeCalls.spacer(composer, modifier.height(height.dp))
        return PaletteTheme.colors()
    }

    fun concat(a: String, b: String, c: String): String = a + b + c

    /** Closes three open groups of [composer], innermost first: a node where its flag is true, else a replace group. */
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (node in booleanArrayOf(first, second, third)) if (node) composer.endNode() else composer.endReplaceGroup()
    }
}
