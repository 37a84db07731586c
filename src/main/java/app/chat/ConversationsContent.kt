/*
 * Keeps ready-made Compose content lambdas in one object, so each lambda is built once and the
 * same instance is passed wherever it is used. The RowScope values are label slots for buttons,
 * and the LazyItemScope values are single rows for lazy lists. Colors that come from
 * MessengerTheme getters are read each time the content composes. Because those getters read the
 * snapshot state paletteIndex, these labels and rows recompose with the new palette when the index
 * changes.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.palette.PaletteTheme

/** Sohbet ekranlarında kullanılan sabit buton içerikleri ve liste öğeleri. */
object ConversationsContent {
    /**
     * Shows the same text as CANCEL_STYLED_BUTTON, but takes its color from PaletteTheme instead
     * of a fixed value.
     */
    @JvmField val CANCEL_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Vazgeç",
            color = PaletteTheme.palette.mutedText
        )
    }

    /**
     * subtitleColor resolves to currentPalette.mutedText on every composition, so this label
     * follows paletteIndex.
     */
    @JvmField val PREVIOUS_ANNOUNCEMENTS_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Önceki duyurular",
            color = MessengerTheme.subtitleColor
        )
    }

    /**
     * Only this label and SAVE_BUTTON are bold.
     */
    @JvmField val GOT_IT_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Anladım",
            color = PaletteTheme.accent,
            fontWeight = FontWeight.Bold
        )
    }

    @JvmField val GO_BACK_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Geri dön",
            color = PaletteTheme.palette.mutedText
        )
    }

    @JvmField val PREVIOUS_MESSAGES_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Önceki mesajlar",
            color = MessengerTheme.subtitleColor
        )
    }

    /**
     * Uses a fixed ARGB color, so this label looks the same under every palette, including dark
     * ones.
     */
    @JvmField val CANCEL_STYLED_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Vazgeç",
            color = Color(0xFF5E6A84)
        )
    }

    /**
     * Emits nothing, so a button given this slot renders with no label.
     */
    @JvmField val EMPTY_BUTTON: @Composable RowScope.() -> Unit = {}

    /**
     * LazyItemScope content is meant to be passed as the content of a single lazy-list item.
     */
    @JvmField val LOADING_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Yükleniyor…",
            modifier = Modifier.padding(16.dp),
            color = MessengerTheme.titleColor,
            fontSize = 13.sp
        )
    }

    /**
     * Clip and border share the one rtz shape so the outline follows the clipped corners. Modifier
     * order matters. The first padding leaves an 8dp gap on each side outside the card, so the
     * card is the parent width minus 16dp. The clip comes before background so the gradient gets
     * rounded corners. The last padding(10) insets the text inside the border.
     */
    @JvmField val EMPTY_LIST_ITEM: @Composable LazyItemScope.() -> Unit = {
        val rtz = RoundedCornerShape(7.dp)
        Text(
            text = "Listen boş. Birini takip edince burada görünür; o da seni takip ederse arkadaş olursunuz.",
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 8.dp)
                .clip(shape = rtz)
                .background(brush = MessengerTheme.outgoingGradient)
                .border(width = 1.dp, color = MessengerTheme.iconColor, shape = rtz)
                .padding(10.dp),
            color = MessengerTheme.subtitleColor,
            fontSize = 13.sp
        )
    }

    /**
     * Adds a fixed 2dp vertical gap between rows.
     */
    @JvmField val SPACER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(2.dp))
    }

    /**
     * The padding is chained after cardModifier(), so it applies inside whatever that modifier
     * sets up. The start value of 40dp indents the text.
     */
    @JvmField val OFFLINE_ITEM: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Çevrimiçi kimse yok",
            modifier = cardModifier().padding(start = 40.dp, top = 3.dp, bottom = 5.dp),
            color = MessengerTheme.titleColor,
            fontSize = 12.sp,
            fontStyle = FontStyle.Italic
        )
    }

    /**
     * Uses the same 8dp horizontal inset as EMPTY_LIST_ITEM, so the two widths match. The clip
     * rounds only the bottom corners, and because it comes earlier in the chain it also clips the
     * RectangleShape background. In a dark palette the fill is darkSurface; otherwise it is white.
     */
    @JvmField val DIVIDER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = (Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 8.dp)
                .height(8.dp)
                .clip(shape = RoundedCornerShape(bottomEnd = 9.dp, bottomStart = 9.dp))
                .background(color = MessengerTheme.containerColor, shape = RectangleShape))
        )
    }

    /**
     * The text color is fixed and does not change with isDark or with paletteIndex.
     */
    @JvmField val SAVE_BUTTON: @Composable RowScope.() -> Unit = {
        Text(
            text = "Kaydet",
            color = Color(0xFF1B2A55),
            fontWeight = FontWeight.Bold
        )
    }
}
