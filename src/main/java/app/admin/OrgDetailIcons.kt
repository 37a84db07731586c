package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The labels of OrgDetailScreen's top-bar buttons: back, and a family's gift. */
object OrgDetailIcons {
    val back: @Composable RowScope.() -> Unit = { Text("←") }
    val familyAction: @Composable RowScope.() -> Unit = { Text("🎁") }
}
