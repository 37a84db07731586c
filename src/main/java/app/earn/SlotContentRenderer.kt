/*
 * Renders fixed Compose content chosen by an integer kind, either as button labels inside a row or
 * as items inside a lazy list. Because the constructor is private, only the nine companion
 * instances exist, and each is tied to one kind. RenderButton draws nothing for kinds 3 and above.
 * RenderItem falls back to a 120 dp spacer for every kind it does not match, which covers kinds 0
 * to 2 and 8.
 */
package app.earn

import androidx.compose.foundation.background
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Inbox
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.feature.EmptyState
import app.feature.SectionTitle
import app.feature.SpacerBlock
import app.feature.formatGroupedNumber
import app.palette.PaletteTheme

internal class SlotContentRenderer private constructor(private val kind: Int) {

    @Composable
    fun RowScope.RenderButton() {
        when (kind) {
            // Kind 0 uses the secondary text colour, so it reads as less prominent than kinds 1
            // and 2, which use the accent colour.
            0 -> Text("Sonra", color = PaletteTheme.palette.secondaryText)
            1 -> Text("İndir", color = PaletteTheme.accent)
            2 -> Text("Tamam", color = PaletteTheme.accent)
        }
    }

    @Composable
    fun LazyItemScope.RenderItem() {
        when (kind) {
            3 -> EmptyState(Icons.Filled.Inbox, "Henüz başvurun yok", null)
            4 -> SpacerBlock(Modifier.height(140.dp))
            5 -> EmptyState(Icons.Filled.Inbox, "Henüz mesajın yok", "Yazdığın mesajlar ve yanıtlar burada görünür")
            // The clip comes before the background, so the tinted fill follows the 16 dp rounded
            // corners. Padding comes after the background, so the 14 dp inset stays inside the
            // fill.
            6 -> Text(
                "Aile kurmak ${formatGroupedNumber(500000L)} 💎 — onaylanınca bakiyenden düşer",
                Modifier.fillMaxWidth(1.0f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(PaletteTheme.palette.highlight.copy(alpha = 0.1f), RectangleShape)
                    .padding(14.dp),
                color = PaletteTheme.palette.highlight,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelLarge
            )
            7 -> SectionTitle("Başvurularım")
            else -> SpacerBlock(Modifier.height(120.dp))
        }
    }

    /**
     * These instances are shared everywhere and their kind never changes, so they carry no
     * per-screen state.
     */
    companion object {
        val sonraButton = SlotContentRenderer(0)
        val indirButton = SlotContentRenderer(1)
        val tamamButton = SlotContentRenderer(2)
        val emptyApplicationsSlot = SlotContentRenderer(3)
        val spacer140Slot = SlotContentRenderer(4)
        val emptyMessagesSlot = SlotContentRenderer(5)
        val createFamilySlot = SlotContentRenderer(6)
        val applicationsHeaderSlot = SlotContentRenderer(7)
        /**
         * Kind 8 matches no branch in RenderItem and falls through to the else spacer; used as a
         * button, it renders nothing.
         */
        val spacer120Slot = SlotContentRenderer(8)
    }
}
