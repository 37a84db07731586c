/*
 * Renders one chat line as a single styled Text inside a Row. The text is built in order: an
 * optional VIP tag, badge markers, a colored sender name, the message body and, for chat messages,
 * a translation suffix. Lines with a positive vipLevel are drawn without the rounded background
 * and padding that other lines get. Only lines with a userId are clickable, and a click hands the
 * whole ChatLine to onClick.
 */
package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.ComposeWidgets
import app.feature.TranslationAnnotator
import app.feature.rememberTranslation
import app.palette.PaletteTheme

@Composable
fun ChatMessageItem(
    message: ChatLine,
    vipLevel: Int,
    bgColor: Color,
    onClick: (ChatLine) -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val tx = message.text
        // A translation is looked up only for Chat lines with non-blank text; every other line
        // gets null and no suffix.
        val tr = if (message.kind == MessageKind.Chat && !tx.isBlank()) {
            rememberTranslation(tx)
        } else null
        val annotated = buildAnnotatedString {
            // System lines skip the whole prefix and show only their text.
            if (message.kind != MessageKind.System) {
                if (vipLevel > 0) {
                    withStyle(SpanStyle(
                        color = Color(0xFF3A1D00),
                        fontSize = 9.sp, fontWeight = FontWeight.Black,
                        background = Color(0xFFFFD54F)
                    )) { append(" VIP$vipLevel ") }
                    // The extra space separates the tag from what follows; vipLevel 3 yields "
                    // VIP3 " and then a space.
                    append(" ")
                }
                message.badges?.let { b ->
                    if (b.userLevel > 0 || b.hostLevel > 0 || !b.agencyName.isNullOrBlank() || b.age != null) {
                        if (b.userLevel > 0) withStyle(SpanStyle(color = PaletteTheme.palette.highlight, fontWeight = FontWeight.Bold)) { append("🎁${b.userLevel} ") }
                        if (b.hostLevel > 0) withStyle(SpanStyle(color = PaletteTheme.accentColor, fontWeight = FontWeight.Bold)) { append("🏆${b.hostLevel} ") }
                        val ac = b.agencyName
                        if (!ac.isNullOrBlank()) withStyle(SpanStyle(color = PaletteTheme.palette.secondary)) { append("🏢$ac ") }
                        b.age?.let { pts -> withStyle(SpanStyle(color = PaletteTheme.palette.secondary)) { append("🎂$pts ") } }
                    }
                }
                // Gift lines always use the highlight color for the name; other lines get a color
                // derived from the name.
                val nameColor = if (message.kind == MessageKind.Gift) PaletteTheme.palette.highlight else ComposeWidgets.nameColor(message.name)
                withStyle(SpanStyle(color = nameColor, fontWeight = FontWeight.SemiBold)) {
                    append(message.name); append("  ")
                }
            }
            append(tx)
            if (tr != null) TranslationAnnotator.appendTranslation(this, tr, Color(0xFF9FD8FF))
        }
        val textColor = Color.White
        val textStyle = MaterialTheme.typography.bodySmall
        // The click modifier sits before the padding, so the padded area also takes clicks on
        // non-VIP lines.
        Text(
            annotated,
            // Non-VIP lines get a rounded background and padding
            modifier = (if (vipLevel <= 0) Modifier.clip(RoundedCornerShape(14)).background(bgColor) else Modifier)
                .then(
                    if (message.userId != null) {
                        // The remember call is keyed on onClick and message, so the click lambda
                        // is rebuilt only when one of them changes.
                        Modifier.clickable(onClick = remember(onClick, message) { { onClick(message) } })
                    } else Modifier
                )
                .then(if (vipLevel <= 0) Modifier.padding(horizontal = 10.dp, vertical = 6.dp) else Modifier),
            color = textColor,
            style = textStyle,
        )
    }
}
