/*
 * Draws an admin form that sets a user's popularity or wealth level. A tab row picks between the
 * two kinds, and the user's current points for the chosen kind are shown. Below are a numeric
 * level field, a required reason field, a fixed explanation and an optional highlighted note. All
 * input lives in the caller's state holders, so their values survive recomposition.
 * UserDetailCallback caps the reason text.
 */
package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.feature.ComposeWidgets
import app.auth.FieldUpdater
import app.tabs.SegmentTabSelector
import app.feature.formatGroupedNumber as formatWholeNumber
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.AdminUserDetail

@Composable
fun PointsLevelContent(
    forGifts: Boolean,
    level: Int,
    user: AdminUserDetail,
    nextLevel: Int,
    locked: Boolean,
    note: String?,
    fieldState: MutableState<Any?>,
    inputState: MutableState<String>,
    hintState: MutableState<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SegmentedTabs(
            tabs = listOf(0 to "🎁 Popülerlik", 1 to "💎 Refah"),
            selected = if (forGifts) 0 else 1,
            onSelect = remember { SegmentTabSelector(fieldState, inputState, 1) },
        )
        // The points shown follow the selected tab: popularity points for gifts, wealth points
        // otherwise.
        val currentPts = if (forGifts) user.popularityPoints else user.wealthPoints
        Text(
            text = "Şu an: Lv $level · ${formatWholeNumber(currentPts)} puan",
            color = PaletteTheme.palette.mutedText,
            style = MaterialTheme.typography.bodySmall,
        )
        TextField(
            value = inputState.value,
            onValueChange = remember { FieldUpdater(29, inputState) },
            modifier = Modifier.fillMaxWidth(),
            enabled = level > nextLevel,
            label = { Text("Seviye") },
            isError = !inputState.value.isBlank() && !locked,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            colors = ComposeWidgets.fieldColors(),
        )
        TextField(
            value = hintState.value,
            onValueChange = remember { UserDetailCallback(0, hintState) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Harcama sebebi (zorunlu)") },
            singleLine = true,
            colors = ComposeWidgets.fieldColors(),
        )
        Text(
            "Puan yeni seviyenin başlangıç eşiğine çekilir; kullanıcı sonraki hediyelerle yeniden yükselir.",
            color = PaletteTheme.palette.mutedText,
            style = MaterialTheme.typography.labelSmall,
        )
        // The note appears only when it is non-null, in the accent colour.
        note?.let { Text(it, color = PaletteTheme.accent, style = MaterialTheme.typography.labelMedium) }
    }
}

/** A text field's change handler by [kind]: 0 keeps at most 200 characters, for a reason. */
class UserDetailCallback(private val kind: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            // Input is cut rather than rejected, so pasting 250 characters keeps the first 200;
            // any other kind stores the value unchanged.
            0 -> state.value = value.take(200)
            else -> state.value = value
        }
    }
}
