/*
 * Holds three fixed item bodies for the recharge grid: a notice that billing is unavailable, a
 * centred spinner while loading, and a 24 dp spacer at the end. Each is a field of a single
 * object, so every use shares the same lambda instance.
 */
package app.ui.rows

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.palette.PaletteTheme

/** The recharge grid's full-line rows (LambdaDispatcher kind 3): billing missing, loading, and the space below the packages. */
object ProductGridItems {
    /**
     * JvmField exposes each lambda as a plain static field with no getter.
     */
    @JvmField val billingUnavailableItem: @Composable LazyGridItemScope.() -> Unit = {
        Text("Google Play Faturalandırma bu cihazda kullanılamıyor", Modifier.padding(16.dp), color = PaletteTheme.palette.mutedText)
    }

    @JvmField val loadingItem: @Composable LazyGridItemScope.() -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }

    @JvmField val footerItem: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
}
