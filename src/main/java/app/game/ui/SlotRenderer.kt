package app.game.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme
import app.login.composableAs
import app.login.invokeComposable
import app.feature.SectionTitle
import app.feature.SpacerBlock as SizedBlock

/**
 * Each slot is a single shared lambda instance.
 */
internal object SlotRenderer {
    /**
     * A slot as a plain three-argument lambda (scope, composer, changed), as ComposableLambdas wraps it: a composable
     * lambda is a two-argument one to the runtime, and a wrapper of three arguments could not call it.
     */
    private fun <S> slot(body: @Composable () -> Unit): @Composable S.() -> Unit =
        composableAs(object : (Any?, Composer, Int) -> Unit {
            override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer, body)
        })

    /**
     * Reserves a fixed 200 dp height in the list.
     */
    val ITEM_SLOT: @Composable LazyItemScope.() -> Unit = slot {
        SizedBlock(Modifier.height(200.dp))
    }

    val HEADER_SLOT: @Composable LazyItemScope.() -> Unit = slot {
        SectionTitle("Son bahislerim")
    }

    val SAVE_BUTTON: @Composable RowScope.() -> Unit = slot {
        Text("Kaydet ve oyna", color = PaletteTheme.accent)
    }

    /**
     * Cancel uses the secondary color; save and close use the accent.
     */
    val CANCEL_BUTTON: @Composable RowScope.() -> Unit = slot {
        Text("Vazgeç", color = PaletteTheme.palette.secondary)
    }

    val CLOSE_BUTTON: @Composable RowScope.() -> Unit = slot {
        Text("Kapat", color = PaletteTheme.accent)
    }
}
