package app.family

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.social.ReportReasons
import app.palette.PaletteTheme
import com.google.android.gms.internal.play_billing.p0_2
import com.pelvalin.app.data.net.MomentAuthorInfo

private val AvatarGradients: List<Pair<Color, Color>> = listOf(
    Pair(Color(0xFFFF4081), Color(0xFF7C4DFF)),
    Pair(Color(0xFF00B8D4), Color(0xFF64DD17)),
    Pair(Color(0xFFFF6D00), Color(0xFFFFC400)),
    Pair(Color(0xFFAA00FF), Color(0xFF2979FF)),
    Pair(Color(0xFFFF1744), Color(0xFFFF9100)),
    Pair(Color(0xFF00C853), Color(0xFF00B8D4))
)

// Colours are dimmed unless the card is enabled or selected; only then is it clickable.
@Composable
private fun GradientCard(
    title: String,
    subtitle: String,
    desc: String,
    gradient: List<Color>,
    enabled: Boolean,
    modifier: Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(18.dp)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = modifier
            .height(82.dp)
            .clip(shape)
            .background(
                brush = Brush.linearGradient(
                    colors = gradient.map { c -> if (!enabled && !selected) c.copy(alpha = 0.35f) else c }
                )
            )
            .border(
                if (selected) 2.dp else 1.dp,
                Color.White.copy(alpha = if (selected) 0.9f else 0.25f),
                shape
            )
            .clickable(enabled = enabled || selected, onClick = onClick)
            .padding(6.dp)
    ) {
        Text(
            text = title,
            fontSize = 20.sp
        )
        Text(
            text = subtitle,
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = desc,
            color = Color.White.copy(alpha = 0.85f),
            fontSize = 9.sp,
            textAlign = TextAlign.Center,
            lineHeight = 10.sp,
            maxLines = 2
        )
    }
}

@Composable
fun ReportDialog(
    onDismiss: () -> Unit,
    onReport: (String) -> Unit
) {
    // first() throws on an empty list, so ReportReasons.reasons must hold at least one entry
    // before this dialog is shown.
    var selectedReason by remember { mutableStateOf(ReportReasons.reasons.first().first) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "Akış Sebebini Belirtiniz",
                color = Color.White
            )
        },
        text = {
            ReportReasonsScreen(
                selected = selectedReason,
                onSelect = { r -> selectedReason = r }
            )
        },
        confirmButton = {
            TextButton(
                onClick = { onReport(selectedReason) }
            ) {
                Text(
                    text = "Gönder",
                    color = Color.White
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss
            ) {
                Text(
                    text = "Vazgeç",
                    color = Color.White
                )
            }
        },
        containerColor = PaletteTheme.colors().surface
    )
}

private fun buildGradientBrush(): Brush = Brush.verticalGradient(
    listOf(
        Color(0x33FF4081),
        Color(0x227C4DFF),
        Color(0x1A00B8D4),
        Color(0x14FFC400)
    )
)

private val accentPink = Color(0xFFFF1F5A)
val BlueAccent = Color(0xFF2979FF)
val accentOrange = Color(0xFFFF8F00)
val GreenAccent = Color(0xFF00B248)

@Composable
private fun ColoredBadge(text: String, startColor: Color, endColor: Color) {
    val shape = RoundedCornerShape(6.dp)
    Text(
        text = text,
        color = Color.White,
        fontSize = 9.sp,
        fontWeight = FontWeight.ExtraBold,
        softWrap = false,
        maxLines = 1,
        modifier = Modifier
            .clip(shape)
            .background(Brush.horizontalGradient(listOf(startColor, endColor)))
            .padding(horizontal = 5.dp, vertical = 1.dp)
    )
}

// ═══════════════════════════════════════════════════════════
// Follow Button
// ═══════════════════════════════════════════════════════════

@Composable
private fun FollowButton(
    isFollowed: Boolean,
    showLabel: Boolean,
    onToggle: () -> Unit
) {
    val shape = RoundedCornerShape(14.dp)
    val fill = if (isFollowed) {
        Modifier.border(1.dp, PaletteTheme.colors().accent.copy(alpha = 0.5f), shape)
    } else {
        Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFF4081), Color(0xFF7C4DFF))))
    }
    // Clip comes first so the gradient, the border and the click ripple all follow the rounded
    // shape.
    val buttonModifier = Modifier
        .clip(shape)
        .then(fill)
        .clickable(onClick = onToggle)
    // Both branches share the same shape, fill and click handler; only the content and its padding
    // differ.
    if (showLabel) {
        Text(
            text = if (isFollowed) "\u2713 Takipte" else "+ Takip et",
            modifier = buttonModifier.padding(horizontal = 10.dp, vertical = 5.dp),
            fontSize = 12.sp,
            color = if (isFollowed) PaletteTheme.colors().accent else Color.White,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1
        )
    } else {
        Box(
            contentAlignment = Alignment.Center,
            modifier = buttonModifier.padding(horizontal = 7.dp, vertical = 4.dp)
        ) {
            Icon(
                imageVector = if (isFollowed) Icons.Filled.Check else p0_2.w(),
                contentDescription = if (isFollowed) "Takibi b\u0131rak" else "Takip et",
                modifier = Modifier.size(18.dp),
                tint = if (isFollowed) PaletteTheme.colors().accent else Color.White
            )
        }
    }
}

// ═══════════════════════════════════════════════════════════
// Author Info Block
// ═══════════════════════════════════════════════════════════

@Composable
private fun AuthorInfoBlock(author: MomentAuthorInfo) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(vertical = 2.dp)
            .horizontalScroll(rememberScrollState())
    ) {
        val age = author.age
        // No age badge at all when age is null, even if gender is known.
        if (age != null) {
            // Gender is matched exactly against lower-case "female" and "male"; any other value,
            // including null, gets the grey neutral badge.
            val (symbol, startColor, endColor) = when (author.gender) {
                "female" -> Triple("\u2640", Color(0xFFFF5C9A), Color(0xFFFF8AB8))
                "male" -> Triple("\u2642", Color(0xFF2F8CFF), Color(0xFF64B5F6))
                else -> Triple("\ud83c\udf82", Color(0xFF8E8E93), Color(0xFFB0B0B5))
            }
            ColoredBadge(
                text = "$symbol $age",
                startColor = startColor,
                endColor = endColor
            )
        }
        RoleBadge(author.role)
        VipBadge(vipLevel = author.vipLevel)
        // The host badge takes the place of the home tag, and a null or blank home tag shows
        // nothing.
        if (author.isHost) HostBadge() else author.homeTag?.takeIf { it.isNotBlank() }?.let { HomeTag(it) }
    }
}
