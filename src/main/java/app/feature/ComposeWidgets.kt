/*
 * Provides small Compose building blocks that the screens combine: avatars, empty-state headers, a
 * diamond balance pill, gift buttons, the brand header, a live badge and a loading spinner, plus
 * helpers for text-field colours, name-based colours, gift emojis and number and date formatting.
 * The widgets read their colours and brushes from PaletteTheme. The formatting helpers share
 * turkishLocale, so separators, month names and upper-casing follow Turkish rules. DiamondBalance
 * picks between the two number formatters by size, and UserAvatar uses pickGradient so each name
 * keeps the same background.
 */
package app.feature

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Diamond
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.pelvalin.app.R
import app.palette.PaletteTheme
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
fun UserAvatar(url: String?, name: String, size: Float, modifier: Modifier = Modifier, selected: Boolean = false) {
    // Clip comes before background so the gradient fills only the circle. The border is added only
    // when selected, through then with an empty Modifier otherwise. The gradient depends on the
    // name alone, so one user keeps one colour on every screen.
    val base = modifier.size(size.dp).clip(CircleShape)
        .background(Brush.linearGradient(pickGradient(name)))
        .then(if (selected) Modifier.border(2.dp, PaletteTheme.borderBrush, CircleShape) else Modifier)
    // Two fixed URL values map to bundled drawables and skip the network. Any other non-blank URL
    // goes to AsyncImage, and null or blank shows only the initial.
    val drawable = when (url) {
        "pelvalin://avatar/male" -> R.drawable.avatar_male
        "pelvalin://avatar/female" -> R.drawable.avatar_female
        else -> null
    }
    Box(base, contentAlignment = Alignment.Center) {
        // Initial stays underneath as a fallback while the picture loads or when there is none
        Text(name.trim().take(1).uppercase(turkishLocale), color = Color.White, fontSize = (size * 0.42f).sp, fontWeight = FontWeight.Bold)
        if (drawable != null) {
            Image(painterResource(drawable), name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        } else if (!url.isNullOrBlank()) {
            AsyncImage(model = url, contentDescription = name, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        }
    }
}

@Composable
fun RoomTitleRow(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(72.dp).clip(CircleShape).background(PaletteTheme.palette.surface),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, null, modifier = Modifier.size(34.dp), tint = PaletteTheme.palette.secondary)
        }
        Spacer(Modifier.height(14.dp))
        Text(title, color = PaletteTheme.palette.text, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
        if (subtitle != null) {
            Spacer(Modifier.height(4.dp))
            Text(subtitle, color = PaletteTheme.palette.secondary, textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
        }
        // The button needs both a label and a callback. Either one alone shows nothing.
        if (actionLabel != null && onClick != null) {
            Spacer(Modifier.height(16.dp))
            OutlinedButton(onClick = onClick, border = BorderStroke(1.dp, PaletteTheme.palette.border)) {
                Text(actionLabel)
            }
        }
    }
}

@Composable
fun DiamondBalance(
    balance: Long?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // The clickable comes before padding, so the padded area is part of the touch target too. With
    // no onClick the pill cannot be clicked and shows no "+" badge.
    Row(
        modifier
            .clip(RoundedCornerShape(20.dp))
            .background(PaletteTheme.palette.surface)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Diamond, "Elmas", tint = PaletteTheme.palette.primary, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        // A null balance shows a dash. From 100_000 up the compact form is used, so 123_456 shows
        // "123,5B". Below that the full grouped number shows, so 99_999 shows "99.999".
        val text = when {
            balance == null -> "—"
            balance >= 100_000 -> formatCompactCount(balance)
            else -> formatGroupedNumber(balance)
        }
        Text(text, color = PaletteTheme.palette.text, maxLines = 1, style = MaterialTheme.typography.labelLarge)
        if (onClick != null) {
            Spacer(Modifier.width(6.dp))
            Box(
                Modifier.size(18.dp).clip(CircleShape).background(PaletteTheme.accent),
                contentAlignment = Alignment.Center,
            ) {
                Text("+", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.Bold, lineHeight = 13.sp)
            }
        }
    }
}

@Composable
fun GiftOptionButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    background: Brush? = null,
) {
    // A disabled button ignores any custom background and uses a flat surface colour. An enabled
    // one falls back to the theme's vertical brush when no background is passed.
    val brush = if (enabled) background ?: PaletteTheme.verticalBrush else SolidColor(PaletteTheme.palette.surface)
    Box(
        modifier.height(54.dp).clip(RoundedCornerShape(28.dp))
            .background(brush)
            .clickable(enabled = enabled && !selected) { onClick() },
        contentAlignment = Alignment.Center,
    ) {
        if (selected) {
            CircularProgressIndicator(modifier = Modifier.size(22.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            Text(text, color = if (enabled) Color.White else PaletteTheme.palette.secondary, style = MaterialTheme.typography.titleMedium)
        }
    }
}

@Composable
fun BrandHeader(modifier: Modifier = Modifier, showWordmark: Boolean = false) {
    // The wordmark mode uses a larger logo (88 dp with 28 dp corners). Otherwise the logo is 40 dp
    // with 12 dp corners.
    val logoSize = if (showWordmark) 88.dp else 40.dp
    Column(
        modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.brand_logo),
            contentDescription = "Vela Stream",
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(logoSize).clip(RoundedCornerShape(if (showWordmark) 28.dp else 12.dp))
        )
        if (showWordmark) {
            Spacer(Modifier.height(16.dp))
            Text("Vela Stream", style = TextStyle(brush = PaletteTheme.verticalBrush, fontSize = 38.sp, fontWeight = FontWeight.ExtraBold))
        }
    }
}
/**
 * Returns TextFieldColors despite its name. Focused fields use the accent colour for the cursor,
 * indicator and label, and unfocused fields fall back to the border and secondary colours.
 */
@Composable
fun buttonColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = PaletteTheme.palette.text,
    unfocusedTextColor = PaletteTheme.palette.text,
    focusedContainerColor = PaletteTheme.palette.background,
    unfocusedContainerColor = PaletteTheme.palette.background,
    cursorColor = PaletteTheme.accent,
    focusedIndicatorColor = PaletteTheme.accent,
    unfocusedIndicatorColor = PaletteTheme.palette.border,
    focusedLabelColor = PaletteTheme.accent,
    unfocusedLabelColor = PaletteTheme.palette.secondary,
)
/**
 * Shows a centred, accent-coloured indeterminate spinner across the full width. LoadingView
 * delegates here.
 */
@Composable
fun TransparentDivider(modifier: Modifier) { Box(modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = PaletteTheme.accent) } }
/**
 * The label takes all spare width through weight(1f), which pushes the optional value to the right
 * edge.
 */
@Composable
fun LabeledValue(label: String, modifier: Modifier = Modifier, value: String? = null) { Row(modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) { Text(label, style = MaterialTheme.typography.titleMedium, color = PaletteTheme.palette.text, modifier = Modifier.weight(1f)); if (value != null) Text(value, style = MaterialTheme.typography.labelMedium, color = PaletteTheme.palette.secondary) } }
/**
 * Draws a white dot and bold text on the liveBadge colour as a small rounded pill.
 */
@Composable
fun LiveIndicator(modifier: Modifier = Modifier) { Row(modifier.clip(RoundedCornerShape(8.dp)).background(PaletteTheme.liveBadge).padding(horizontal = 7.dp, vertical = 3.dp), verticalAlignment = Alignment.CenterVertically) { Box(Modifier.size(6.dp).clip(CircleShape).background(Color.White)); Spacer(Modifier.width(4.dp)); Text("CANLI", color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold) } }

val GradientPalette = listOf(
    listOf(Color(0xFFFF3D8B), Color(0xFF7B2FF7)),
    listOf(Color(0xFF00B4DB), Color(0xFF0083B0)),
    listOf(Color(0xFFF7971E), Color(0xFFFF3D8B)),
    listOf(Color(0xFF11998E), Color(0xFF38EF7D)),
    listOf(Color(0xFFEE0979), Color(0xFFFF6A00)),
    listOf(Color(0xFF8E2DE2), Color(0xFF4A00E0)),
)
/**
 * The index is the absolute string hash modulo the palette size. For example, "a" hashes to 97,
 * and 97 % 6 = 1 picks the second pair. Equal names always get the same pair.
 */
fun pickGradient(seed: String): List<Color> = GradientPalette[kotlin.math.abs(seed.hashCode()) % GradientPalette.size]

/**
 * Uses the same hash-modulo selection as pickGradient, but over a separate five-colour list.
 */
fun colorForName(name: String): Long {
    val palette = listOf(Color(0xFFFFB3D1), Color(0xFFB9A6FF), Color(0xFF8FE3FF), Color(0xFFFFD68A), Color(0xFF9BF2C4))
    val index = kotlin.math.abs(name.hashCode()) % palette.size
    // Returns the packed Compose colour value as a Long rather than a Color. Callers must rebuild
    // a Color from it. For example, "a" gives 97 % 5 = 2, the third entry.
    return palette[index].value.toLong()
}

/**
 * Shared by the initial upper-casing, the number formatters and the date formatter, so all of them
 * use Turkish separators and month names.
 */
val turkishLocale: Locale = Locale.forLanguageTag("tr-TR")

fun giftEmoji(code: String): String = when (code) {
    "rose" -> "🌹"
    "heart" -> "💖"
    "crown" -> "👑"
    "castle" -> "🏰"
    "unicorn" -> "🦄"
    "roket" -> "🚀"
    "yat" -> "🛥️"
    "ferrari" -> "🏎️"
    "ozel_jet" -> "✈️"
    "ozel_ada" -> "🏝️"
    "cicek_buketi" -> "💐"
    "altin_isik" -> "👑"
    "ayicik" -> "🧸"
    "meteor" -> "☄️"
    "perfume" -> "🧴"
    "opucuk" -> "💋"
    "sunucu_mikrofonu" -> "🎤"
    "ask_oku" -> "💘"
    "yildiz_patlamasi" -> "🌟"
    "cikolata" -> "🍫"
    "kalp_patlamasi" -> "💥"
    "gokkusagi" -> "🌈"
    "yanardag" -> "🌋"
    "havai_fisek" -> "🎆"
    "elmas_yagmuru" -> "💎"
    "lucky_box" -> "🎁"
    "gul_yagmuru" -> "🌹"
    "yuzuk" -> "💍"
    "pasta" -> "🎂"
    "alkis" -> "👏"
    "kahve" -> "☕"
    "kola" -> "🥤"
    "simsek" -> "⚡"
    "dondurma" -> "🍦"
    "helikopter" -> "🚁"
    "kupa" -> "🏆"
    "yildiz" -> "⭐"
    "para_yagmuru" -> "💸"
    "kilic" -> "🗡️"
    "neon_kalp" -> "💖"
    "isik_yagmuru" -> "✨"
    "cay" -> "🫖"
    "kraliyet_taci" -> "👑"
    "gitar" -> "🎸"
    "seker" -> "🍬"
    else -> "🎀"
}

/**
 * Uses the absolute value only to pick the range, so negative inputs keep their sign in the
 * output.
 */
fun formatCompactCount(value: Long): String {
    val abs = kotlin.math.abs(value)
    return when {
        abs < 1_000 -> value.toString()
        // The Turkish locale writes the decimal with a comma. That is why ",0" is stripped, so
        // whole values stay short: 2_000 gives "2B" and 1_500 gives "1,5B".
        abs < 1_000_000 -> String.format(turkishLocale, "%.1f", value.toDouble() / 1_000).removeSuffix(",0") + "B"
        else -> String.format(turkishLocale, "%.1f", value.toDouble() / 1_000_000).removeSuffix(",0") + "M"
    }
}

/**
 * Converts an ISO offset date-time to the device's zone and formats it as the day, the Turkish
 * short month name and 24-hour time. Any parse failure is caught by runCatching, and the input
 * string is then returned unchanged.
 */
fun formatDateTime(iso: String): String = runCatching {
    OffsetDateTime.parse(iso)
        .atZoneSameInstant(ZoneId.systemDefault())
        .format(DateTimeFormatter.ofPattern("d MMM, HH:mm", turkishLocale))
}.getOrDefault(iso)

/**
 * "%,d" with the Turkish locale groups thousands with dots, so 1234567 becomes "1.234.567".
 */
fun formatGroupedNumber(value: Long): String =
    String.format(turkishLocale, "%,d", value)
/** The names the screens call the text-field colours and the loading spinner by. */
@Composable
fun appTextFieldColors(): TextFieldColors = buttonColors()
/**
 * Unlike most widgets here, the modifier has no default, so callers must pass one. The spinner
 * always fills the given width.
 */
@Composable
fun LoadingView(modifier: Modifier) = TransparentDivider(modifier)
