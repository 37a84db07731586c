package app.pk

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The PK invite's decline button text (the first commit's ScreenContent kind 6; its action is DismissPkInvite). */
val pkInviteContent: @Composable RowScope.() -> Unit = { Text("Reddet") }
