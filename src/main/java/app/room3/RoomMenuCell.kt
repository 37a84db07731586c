package app.room3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The cell of the room tools grid (RoomMenuContent), written from its caller and its restart lambda
// (TitledListLambda, which names it RoomScreenKt.showBanner with these nine arguments).

/**
 * A rounded tile in [colors]' gradient holding [icon], or else [emoji], with [label] under it; a tap runs [onClick]
 * while [enabled]. In the [neon] theme the tile is flat and dark, and a [mode] tile gets a border in its first colour.
 */
@Composable
fun showBanner(
    emoji: String,
    label: String,
    modifier: Modifier,
    onClick: () -> Unit,
    colors: List<Color>,
    enabled: Boolean,
    icon: Int?,
    neon: Boolean,
    mode: Boolean,
) {
    Column(modifier.clickable(enabled = enabled, onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        val shape = RoundedCornerShape(16.dp)
        Box(
            Modifier.size(48.dp).clip(shape)
                .background(if (neon) SolidColor(Color(0xFF2B2A35)) else Brush.linearGradient(colors))
                .then(if (neon && mode) Modifier.border(1.5.dp, colors.first(), shape) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            if (icon != null) Image(painterResource(icon), label, Modifier.size(28.dp)) else Text(emoji, fontSize = 22.sp)
        }
        Spacer(Modifier.height(4.dp))
        Text(label, color = Color.White, fontSize = 11.sp, textAlign = TextAlign.Center, maxLines = 2, overflow = TextOverflow.Ellipsis)
    }
}

/** The drawable a tools-grid cell shows instead of its emoji; this build ships no such art, so each cell shows its emoji. */
fun iconForEmoji(emoji: String, label: String): Int? = null
