package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The store's product add button's label (FarmScreenLauncher). */
object ScreenLambdas {
    @JvmField
    val launchButtonContent: @Composable RowScope.() -> Unit = { Text("Ekle") }
}
