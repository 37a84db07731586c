/*
 * Renders a dismissible banner inside an animated visibility scope to announce a gift chest event
 * in some room. It shows the given event, falls back to events[0] when that event is null, and
 * draws nothing if both are null. A value from rememberCountdown is compared with the event's
 * parsed burst time to choose between a remaining-time line and an opened line. The row click and
 * a separate button both call onOpen with the event, and only when opening is enabled. The close
 * icon always calls onDismiss.
 */
package app.room3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.feature.formatCompactCount
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import java.time.Instant

class VaultAnnouncementPopup(
    private val event: VaultAnnouncedEvent?,
    private val events: Array<VaultAnnouncedEvent?>,
    private val timeoutMs: Long,
    private val canOpen: Boolean,
    private val onOpen: (Any?) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // The last shown event is kept in events[0] while the banner animates out.
        val onOpenEvent = event ?: events[0]
        if (onOpenEvent != null) {
            // Its value is compared with opensAt and subtracted from it in epoch milliseconds
            // further down, so it must share that time base.
            val placementTime = rememberCountdown(timeoutMs, 500L)
            val bellTransition = rememberInfiniteTransition(label = "duyuru")
            // The bell swings between -14 and 14 degrees, and each 160 ms tween reverses, so one
            // full back-and-forth takes 320 ms.
            val bellAngle = bellTransition.animateFloat(
                initialValue = -14.0f,
                targetValue = 14.0f,
                animationSpec = infiniteRepeatable(tween(160), RepeatMode.Reverse),
                label = "zil"
            )
            // burstAt (an ISO instant) drives the countdown, in epoch ms. With none, or one that doesn't
            // parse, the opened text shows at once.
            val opensAt = onOpenEvent.burstAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }
            // Opening needs both canOpen and a positive sourceRoomId. For example, sourceRoomId 0
            // disables the row click and hides the Git button even when canOpen is true.
            val placementTime2 = canOpen && onOpenEvent.sourceRoomId > 0L
            Row(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(18.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xF2B71C1C), Color(0xF2E65100))))
                    .border(1.5.dp, AccentColor, RoundedCornerShape(18.dp))
                    .clickable(enabled = placementTime2) { onOpen(onOpenEvent) }
                    .padding(start = 10.dp, top = 8.dp, end = 6.dp, bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The rotation is read inside the graphicsLayer block, so the swing only redraws
                // the layer and doesn't recompose the row.
                Text(
                    "\uD83D\uDD14",
                    modifier = Modifier.graphicsLayer { rotationZ = bellAngle.value },
                    fontSize = 22.sp
                )
                Spacer(Modifier.width(8.dp))
                // weight(1f) gives the text column the remaining width, so the Git button and the
                // close icon keep their room at the end.
                Column(Modifier.weight(1.0f)) {
                    // A blank sender or room title falls back to fixed placeholder words, so the
                    // sentence still reads whole.
                    val sender = if (onOpenEvent.senderName.isBlank()) "Biri" else onOpenEvent.senderName
                    val room = if (onOpenEvent.sourceTitle.isBlank()) "bir oda" else onOpenEvent.sourceTitle
                    // The total goes through formatCompactCount, and the sentence is capped at two
                    // lines with an ellipsis.
                    Text(
                        "$sender, $room odasında ${formatCompactCount(onOpenEvent.total)} \uD83D\uDC8E Hediye Sandığı attı!",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.labelLarge
                    )
                    // Example: with opensAt 10,000 ms past placementTime.value, this shows
                    // formatTime(10000). Once the countdown reaches opensAt, or when opensAt is
                    // null, the opened text shows instead.
                    Text(
                        if (opensAt != null && opensAt > placementTime.value) {
                            "⏱ ${formatTime(opensAt - placementTime.value)} sonra açılıyor"
                        } else {
                            "Sandık açıldı, hemen git!"
                        },
                        color = CountdownColor,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // Git calls the same onOpen as the row click, and it exists only when opening is
                // enabled.
                if (placementTime2) {
                    Spacer(Modifier.width(6.dp))
                    Text(
                        "Git",
                        modifier = Modifier
                            .clip(RoundedCornerShape(14.dp))
                            .background(AccentColor)
                            .clickable { onOpen(onOpenEvent) }
                            .padding(horizontal = 14.dp, vertical = 7.dp),
                        color = OnAccentColor,
                        fontWeight = FontWeight.ExtraBold,
                        style = MaterialTheme.typography.labelLarge
                    )
                }
                // The 30 dp circle gives a tap area larger than the 16 dp icon, and it stays
                // clickable whatever canOpen is.
                Box(
                    modifier = Modifier
                        .size(30.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onDismiss),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Filled.Close,
                        "Kapat",
                        Modifier.size(16.dp),
                        tint = Color.White.copy(alpha = 0.8f)
                    )
                }
            }
        }
    }
}
