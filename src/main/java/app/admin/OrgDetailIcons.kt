package app.admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.login.composableAs

/** The labels of OrgDetailScreen's top-bar buttons: back, and a family's gift. */
object OrgDetailIcons {
    /** The first commit's arrow, as the members' dialog's page (AdminComposables.AdminDialogContent) shows it. */
    val back: @Composable RowScope.() -> Unit = composableAs(ScreenComposables.backArrow)
    val familyAction: @Composable RowScope.() -> Unit = { Text("🎁") }
}
