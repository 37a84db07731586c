package admin

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The applications' fixed button texts (RoomPkEndedWrapper kind 2: an application's rejection). */
object ApplicationTokens {
    @JvmField val styleSlot02: @Composable RowScope.() -> Unit = { Text("Reddet") }
}
