/*
 * Renders one of three lazy-list item bodies, chosen by kind: 0 is a period selector, 1 is a row
 * of period statistics, and any other value is a support-message form. The state and data
 * arguments are untyped and are cast according to kind. Kinds 0 and 1 expect a HostCenterState,
 * and the other kinds expect a SupportState; data must be a MutableIntState, a HostCenterPeriodDto
 * or a ChatComposerViewModel respectively. A mismatched pair throws ClassCastException during
 * composition. Edits go straight to the caller's holders or to the composer.
 */
package app.earn

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.feature.GoldButton
import app.feature.appTextFieldColors
import app.dealer.StatCell as SettingsRow
import app.notifications.AppUiComponents.SelectableList
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.HostCenterPeriodDto

// LazyColumn item içerikleri: dönem seçici, dönem özeti ve destek formu.
class RoomPanelItems(
    private val kind: Int,
    private val state: State<*>,
    private val data: Any,
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> {
                // The selected index lives in the caller's MutableIntState, so writing it here
                // recomposes everything that reads it. The index is 0, 1 or 2, following the label
                // order.
                val selected = data as MutableIntState
                SelectableList(
                    listOf("Bugün", "7 gün", if ((state.value as HostCenterState).fallback) "Bu ay" else "30 gün"),
                    selected = selected.intValue,
                    onSelect = { selected.intValue = it },
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            1 -> Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                val p = data as HostCenterPeriodDto
                SettingsRow(
                    "Canlı süre",
                    p.liveSeconds.let { s ->
                        val h = s / 3600
                        val m = (s % 3600) / 60
                        if (h > 0) "$h sa $m dk" else "$m dk"
                    },
                    Modifier.weight(1f),
                )
                // Each of the three cells takes weight 1f, so they share the row width equally.
                SettingsRow("Geçerli gün", p.validDays.toString(), Modifier.weight(1f))
                // In fallback mode the gifter count is replaced with a dash instead of showing the
                // DTO value.
                SettingsRow(
                    "Hediye veren",
                    if ((state.value as HostCenterState).fallback) "—" else p.uniqueGifters.toString(),
                    Modifier.weight(1f),
                )
            }

            else -> Column(
                Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(20.dp))
                    .background(PaletteTheme.colors().card)
                    .padding(16.dp),
            ) {
                val s = state.value as SupportState
                val composer = data as ChatComposerViewModel
                Text(
                    "Öneri, şikâyet ya da sorununu yaz; yanıt \"Tarz Live\" sohbetine de düşer.",
                    color = PaletteTheme.colors().textMuted,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = s.draft,
                    onValueChange = composer::setDraft,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("Mesajını yaz") },
                    maxLines = 8,
                    minLines = 4,
                    shape = RoundedCornerShape(16.dp),
                    colors = appTextFieldColors(),
                )
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null remainingToday shows the generic daily-limit text, and a number shows
                    // "x / limit". The danger colour is used only when the value is exactly 0;
                    // null stays muted.
                    Text(
                        s.remainingToday?.let { "Bugün kalan hakkın: $it / ${s.dailyLimit}" }
                            ?: "Günde en fazla ${s.dailyLimit} mesaj",
                        Modifier.weight(1f),
                        color = if (s.remainingToday != 0) PaletteTheme.colors().textMuted else PaletteTheme.danger,
                        style = MaterialTheme.typography.labelSmall,
                    )
                    // Shows the draft length against 500, for example 120/500. It only displays
                    // the count and does not trim the draft.
                    Text(
                        "${s.draft.length}/500",
                        color = PaletteTheme.colors().textMuted,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Spacer(Modifier.height(10.dp))
                // Sending needs a draft with at least one non-whitespace character and a
                // remainingToday other than 0. A null remainingToday therefore still allows
                // sending.
                GoldButton(
                    "Gönder",
                    onClick = composer::send,
                    Modifier.fillMaxWidth(),
                    enabled = s.draft.isNotBlank() && s.remainingToday != 0,
                    loading = s.sending,
                )
            }
        }
    }
}
