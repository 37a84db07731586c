package app.agency

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The agency hub's fixed button contents. */
object AgencyComposableSingletons {
    /** The label of the hub's "set up your own agency" button. */
    val applyButtonContent: @Composable RowScope.() -> Unit = { Text("Başvur") }
}

/** The agency set-up form's confirm text (the first commit's ScreenContent kind 1). */
val composeKey2: @Composable RowScope.() -> Unit = { Text("Ajansı kur") }
