/*
 * Builds the body of a red-packet dialog as a composable lambda whose layout depends on whether a
 * grab response exists yet. With no response, it shows the sender, the message, a tappable circle
 * and the packet's totals. Once a response arrives, it shows the amount won and, if present, the
 * list of grabs. The caller holds all state: it passes the callbacks and rebuilds the content with
 * a new response or flag.
 */
package app.room3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelvalin.app.data.net.GrabResponse
import com.pelvalin.app.data.net.PacketGrabDto
import com.pelvalin.app.data.net.RedPacketDto
import app.feature.UserAvatar
import app.feature.formatGroupedNumber

/**
 * Returns a lambda instead of drawing directly, so the caller can pass it to a slot that takes
 * composable content. When [enabled] is true, the circle shows a spinner and ignores taps; when
 * false, it shows the open label and forwards taps to [onClick].
 */
internal fun redPacketResultContent(
    redPacket: RedPacketDto,
    grabResponse: GrabResponse?,
    enabled: Boolean,
    onClick: () -> Unit,
    onDismiss: () -> Unit
): @Composable () -> Unit = {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(26.dp)).background(Brush.verticalGradient(listOf(colorGoldLight, colorAccent))).padding(22.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        UserAvatar(redPacket.sender.avatarUrl, redPacket.sender.displayName, 56f, selected = true)
        Spacer(Modifier.height(8.dp))
        Text("${redPacket.sender.displayName} kırmızı paket attı", color = colorPink, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleSmall)
        // A null message falls back to a fixed good-luck line.
        Text(redPacket.message ?: "Bol şans! 🍀", Modifier.padding(vertical = 8.dp), color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
        // The packet inside the grab response is used when there is one, so the grab list after a
        // grab comes from the response; otherwise the original packet is used.
        val displayed = grabResponse?.packet ?: redPacket
        if (grabResponse == null) {
            Spacer(Modifier.height(10.dp))
            // Tapping is allowed only while [enabled] is false, which is also when the spinner is
            // hidden, so a tap during a pending request does nothing.
            Box(Modifier.size(96.dp).clip(CircleShape).background(Brush.radialGradient(listOf(Color(0xFFFFE082), colorPink, Color(0xFFFFA000)))).clickable(enabled = !enabled, onClick = onClick), contentAlignment = Alignment.Center) {
                if (enabled) CircularProgressIndicator(Modifier.size(34.dp), color = colorAccent, strokeWidth = 3.dp) else Text("Aç", color = colorAccent, fontSize = 30.sp, fontWeight = FontWeight.Black)
            }
            Spacer(Modifier.height(12.dp))
            // The counts come from the original packet; for example, 3 remaining out of 10 renders
            // as "3/10".
            Text("💎 ${formatGroupedNumber(redPacket.total)} · ${redPacket.remainingCount}/${redPacket.count} paket kaldı", color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.labelMedium)
        } else {
            Text("Kaptın!", color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.labelLarge)
            Text("💎 ${formatGroupedNumber(grabResponse.amount)}", color = colorPink, fontSize = 40.sp, fontWeight = FontWeight.Black)
            Text("Elmaslar bakiyene eklendi", color = Color.White.copy(alpha = 0.8f), style = MaterialTheme.typography.labelSmall)
            // A null list and an empty list both skip the list and the spacer above it.
            displayed.grabs
                ?.takeIf { it.isNotEmpty() }
                ?.let { grabs ->
                    Spacer(Modifier.height(12.dp))
                    // The list grows to at most 220 dp and scrolls past that height.
                    Column(Modifier.fillMaxWidth().heightIn(max = 220.dp).clip(RoundedCornerShape(16.dp)).background(Color.Black.copy(alpha = 0.2f), RectangleShape).verticalScroll(rememberScrollState()).padding(10.dp)) {
                        // maxOf throws on an empty list, but takeIf above guarantees at least one
                        // grab here.
                        val topAmount = grabs.maxOf(PacketGrabDto::amount)
                        grabs.forEach { grab ->
                            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                                UserAvatar(grab.avatarUrl, grab.displayName, 28f)
                                Spacer(Modifier.width(8.dp))
                                Text(grab.displayName, modifier = Modifier.weight(1f), color = Color.White, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.labelLarge)
                                // Every grab tied for the top amount gets a crown, so amounts 50,
                                // 80 and 80 crown both 80s; a single grab gets no crown.
                                if (grab.amount == topAmount && grabs.size > 1) Text("👑 ", fontSize = 12.sp)
                                Text("💎 ${formatGroupedNumber(grab.amount)}", color = colorPink, style = MaterialTheme.typography.labelLarge)
                            }
                        }
                    }
                }
        }
        Spacer(Modifier.height(14.dp))
        // The close button appears in both states, so the dialog can be dismissed before or after
        // opening.
        Button(onClick = onDismiss) {
            Text("Kapat")
        }
    }
}
