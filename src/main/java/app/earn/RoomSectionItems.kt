/*
 * Renders a lazy-list section item chosen by kind: 0 shows the messages header from a
 * SupportState, and any other kind shows a label from a nullable String. Other kinds fall back to
 * fixed text when that String is null.
 */
package app.earn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.State
import app.feature.SectionHeader
import app.okey.Label

// LazyColumn bölümlerinin item Composable içerikleri.
class RoomSectionItems(
    private val kind: Int,
    private val stateHolder: State<*>,
) {
    @androidx.compose.runtime.Composable
    fun LazyItemScope.Content() {
        when (kind) {
            // The count label is null for an empty item list, so no count appears; three items
            // show "3".
            0 -> SectionHeader(
                "Mesajlarım",
                countLabel = (stateHolder.value as SupportState).items
                    .takeIf { it.isNotEmpty() }?.size?.toString(),
            )
            else -> Label(
                stateHolder.value as String?
                    ?: "Bu bölümde açık masa yok. \"Masa aç\" ile kendi odanda ilk masayı sen kur.",
            )
        }
    }
}
