@file:JvmName("RedPacketComposables")

package app.room3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin
import androidx.compose.ui.unit.dp
import app.login.composableAs
import app.palette.PaletteTheme
import com.pelvalin.app.data.net.RedPacketDto
import com.pelvalin.app.data.net.VaultAnnouncedEvent
import java.time.Instant
import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics

// The red packet card's colours (redPacketResultContent): a gold-to-red card, light pink text on it.

/** The card's upper gradient colour. */
val colorGoldLight = Color(0xFFB8860B)

/** The card's lower gradient colour, and the "Aç" label on the light open button. */
val colorAccent = Color(0xFF8E0E1C)

/** The sender line and the diamond amounts. */
val colorPink = Color(0xFFFFC1CC)

/** The gauge's outline, bars and studs (SeatGaugeDrawer). */
val colorPurple = Color(0xFF4A148C)

/** The gold of the gauge's hearts (SeatGaugeDrawer): the palette's gold gradient. */
val goldBrush: Brush = PaletteTheme.getGoldBrush()

/** A wide button of the app's own (TasksContent 1): [text], or a spinner while [loading]; taps reach [onClick] while [enabled]. */
@Composable
fun PrimaryButton(text: String, enabled: Boolean = true, loading: Boolean = false, onClick: () -> Unit) =
    app.feature.PrimaryButton(text, onClick, Modifier.fillMaxWidth(), enabled, loading)

/**
 * A heart outline one unit across, centred on the origin, for a drawer to scale where it draws it (the seat gauge's
 * hearts); SetterLambda reads it so that this class is loaded.
 */
@JvmField
val heartPath: Path = Path().apply {
    moveTo(0f, 0.375f)
    cubicTo(-0.29f, 0.15f, -0.42f, 0f, -0.42f, -0.17f)
    cubicTo(-0.42f, -0.29f, -0.31f, -0.375f, -0.21f, -0.375f)
    cubicTo(-0.125f, -0.375f, -0.04f, -0.31f, 0f, -0.25f)
    cubicTo(0.04f, -0.31f, 0.125f, -0.375f, 0.21f, -0.375f)
    cubicTo(0.31f, -0.375f, 0.42f, -0.29f, 0.42f, -0.17f)
    cubicTo(0.42f, 0f, 0.29f, 0.15f, 0f, 0.375f)
    close()
}

// The gift burst's pieces (GiftBurstCanvas), written from its calls.

/** The burst's rose: its halo and core. */
val colorRose = Color(0xFFFF4F81)

/** A five-pointed star one unit across, centred on the origin, for the burst's sparks. */
@JvmField
val starPath: Path = Path().apply {
    for (i in 0 until 10) {
        val r = if (i % 2 == 0) 0.5f else 0.2f
        val a = (PI * i / 5 - PI / 2).toFloat()
        if (i == 0) moveTo(r * cos(a), r * sin(a)) else lineTo(r * cos(a), r * sin(a))
    }
    close()
}

/**
 * A spark circling the burst: its [angle] in radians, its orbit's [distance] and its [size] as shares, its pulse's [phase];
 * as a star of the gift celebration, its place ([x], [y], shares of the area), twinkle [speed] and [colorIndex].
 */
data class Spark(
    val angle: Float,
    val distance: Float,
    val size: Float,
    val phase: Float,
    val x: Float = 0f,
    val y: Float = 0f,
    val speed: Float = 1f,
    val colorIndex: Int = 0,
)

/**
 * The burst's particles round [center] (packed): each on its angle, from 0.4 of [radius] pushed out to the ring as
 * [progress] (0..1) grows, fading as it goes, a gold dot of [size] times its scale.
 */
fun drawParticles(scope: DrawScope, points: List<Particle>, progress: Float, center: Long, radius: Float, size: Float) {
    val shown = progress.coerceIn(0f, 1f)
    if (shown <= 0f) return
    for (point in points) {
        val r = radius * (0.4f + 0.6f * shown * point.speed)
        val at = Offset(center) + Offset(cos(point.angle) * r, sin(point.angle) * r)
        scope.drawCircle(colorGoldLight.copy(alpha = 1f - shown * 0.7f), size * point.scale, at)
    }
}

/**
 * When [packet] bursts open (its burstAt), in epoch ms; null for a packet with no burst time, which the room's packet
 * list (SortComparator kind 0) puts first.
 */
fun getStartMillis(packet: RedPacketDto): Long? = packet.burstAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

/**
 * A vault's chest, the first commit's SeatGaugeDrawer: shut until the vault bursts (its burstAt on the server's clock,
 * [serverOffsetMs] off the device's; with none, at once), then its door opens through the first commit's
 * progressAnimationJob. How far it stands open is its progress for accessibility.
 */
@Composable
fun PacketChest(packet: RedPacketDto, serverOffsetMs: Long, modifier: Modifier = Modifier) {
    val open = remember(packet.id) { Animatable(0f) }
    LaunchedEffect(packet.id) {
        val opensAt = getStartMillis(packet) ?: (System.currentTimeMillis() + serverOffsetMs)
        delay(opensAt - System.currentTimeMillis() - serverOffsetMs)
        progressAnimationJob(open, System.currentTimeMillis() + serverOffsetMs, opensAt)
    }
    Canvas(modifier.size(36.dp).semantics { progressBarRangeInfo = ProgressBarRangeInfo(open.value, 0f..1f) }) {
        SeatGaugeDrawer(open.value, 0f, 0f)(this)
    }
}

// The red packet and vault pieces that only their Java restart lambdas name (ActionInvoker, ComposeClickLambda,
// ComposeBoxLambda, ContentInvoker, PanelInvoker, VaultEventInvoker, ModelLambda), written from their arguments.

/** The card's orange, beside its gold (the send button's gradient). */
val colorOrange = Color(0xFFFF8F00)

/** The send button's gradient, orange to gold, for Java (GiftBarLambda), which can't name a Color. */
fun sendBarColors(): List<Color> = listOf(colorOrange, colorGoldLight)

/**
 * A wide button on a horizontal gradient of [colors] (the red packet sheet's bar, GiftBarLambda; the admin dialogs'
 * cancel): [text] in white, dimmed and untappable unless [enabled].
 */
@Composable
fun GradientLabel(text: String, colors: List<Color>, enabled: Boolean, onClick: () -> Unit) {
    Box(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(22.dp)).background(Brush.horizontalGradient(colors))
            .alpha(if (enabled) 1f else 0.5f).clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) { Text(text, color = Color.White) }
}

/**
 * The red packet's send sheet (ActionInvoker) under the first commit's labels (RoomDialogContent): the diamonds, how
 * many share them, for how many minutes it stays and a line; "At" hands them to [onTrigger] as (total, count,
 * minutes, line, kind) while [enabled]; the packet bursts open [delayMillis] after it lands. [onPrimary] tops the
 * wallet up, [onSecondary] closes the sheet.
 */
@Composable
fun SendSheet(delayMillis: Long, enabled: Boolean, onPrimary: () -> Unit, onSecondary: () -> Unit, onTrigger: (Long, Int, Int, String?, String) -> Unit) {
    var total by remember { mutableStateOf("1000") }
    var count by remember { mutableStateOf("10") }
    var minutes by remember { mutableStateOf("5") }
    var line by remember { mutableStateOf("") }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        composableAs<@Composable () -> Unit>(RoomDialogContent.giftChestTitle)()
        OutlinedTextField(total, { total = it.filter(Char::isDigit) }, label = { Text("Elmas") }, singleLine = true)
        OutlinedTextField(count, { count = it.filter(Char::isDigit) }, label = { Text("Kişi") }, singleLine = true)
        OutlinedTextField(minutes, { minutes = it.filter(Char::isDigit) }, label = { Text("Dakika") }, singleLine = true)
        OutlinedTextField(line, { line = it }, label = { composableAs<@Composable () -> Unit>(RoomDialogContent.goodLuckText)() }, singleLine = true)
        if (delayMillis > 0) Text("${delayMillis / 1000} sn sonra açılır", color = colorPink)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            TextButton(onClick = onSecondary) { Text("Vazgeç") }
            TextButton(onClick = onPrimary) { Text("💎 Elmas yükle") }
            val diamonds = total.toLongOrNull() ?: 0L
            val slots = count.toIntOrNull() ?: 0
            Button(onClick = { onTrigger(diamonds, slots, minutes.toIntOrNull() ?: 5, line.ifBlank { null }, "random") },
                enabled = enabled && diamonds > 0 && slots > 0) { Text("💰 At · 💎 $diamonds") }
        }
    }
}

/** The red packet's button over the room at ([x], [y]) dp (ComposeClickLambda): a tap runs [onClick] while [enabled]. */
@Composable
fun RedPacketBadge(x: Float, y: Float, enabled: Boolean, visible: Boolean, onClick: () -> Unit, pressed: Boolean) {
    if (!visible) return
    Box(
        Modifier.offset(x.dp, y.dp).size(if (pressed) 44.dp else 48.dp).clip(RoundedCornerShape(10.dp))
            .background(Brush.verticalGradient(listOf(colorGoldLight, colorAccent))).clickable(enabled = enabled, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) { Text("🧧") }
}

/** A sparkle of [size] dp at ([x], [y]) dp in [modifier] (ComposeBoxLambda), pulsing. */
@Composable
fun DrawSparkleLayer(modifier: Modifier, x: Float, y: Float, size: Float) {
    val pulse by rememberInfiniteTransition("parilti").animateFloat(0.3f, 1f, infiniteRepeatable(tween(700), RepeatMode.Reverse), "parlaklik")
    Canvas(modifier.offset(x.dp, y.dp).size(size.dp)) { drawCircle(colorGoldLight.copy(alpha = pulse)) }
}

/**
 * The room's red packets (ContentInvoker kinds 0–4) in their burst order (SortComparator kind 0), [selectedId]'s
 * ringed: each with its sender, what is left and what I got ([notices] by packet id); a tap hands [onSelect] the
 * packet, "✕" [onDismiss]; a packet bursts [serverOffsetMs] off the device's clock, and [busyId]'s grab is under way.
 */
@Composable
fun VaultList(
    items: List<RedPacketDto>, selectedId: Long?, serverOffsetMs: Long, notices: Map<Long, Any?>, onSelect: (RedPacketDto) -> Unit,
    modifier: Modifier = Modifier, busyId: Long? = null, onDismiss: (RedPacketDto) -> Unit = {},
) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        @Suppress("UNCHECKED_CAST")
        (items.sortedWith(SortComparator(0) as Comparator<RedPacketDto>)).forEach { packet ->
            val now = System.currentTimeMillis() + serverOffsetMs
            val opensIn = getStartMillis(packet)?.let { (it - now) / 1000 }?.takeIf { it > 0 }
            Row(
                Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                    .background(if (packet.id == selectedId) colorAccent else Color(0xFF3A1020)).clickable { onSelect(packet) }.padding(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text("🧧 ${packet.sender.displayName}", Modifier.weight(1f), color = colorPink)
                Text(
                    when (val notice = notices[packet.id]) {
                        is WonAmount -> "+${notice.amount} 💎"
                        null -> if (opensIn != null) "$opensIn sn" else "${packet.remainingCount}/${packet.count}"
                        else -> "—"
                    } + if (packet.id == busyId) " …" else "", color = Color.White,
                )
                TextButton(onClick = { onDismiss(packet) }) { Text("✕") }
            }
        }
    }
}

/**
 * One red packet's card (app.room.ComposeDispatchC kind 1 restarts it): its sender, what is left, and my outcome
 * ([marker]); before [startAt] it counts down from [now], after it "Kap" runs [onGrab] while [canGrab] and no grab is
 * [grabbing]; a tap on the card runs [onOpen].
 */
@Composable
fun VaultCard(
    packet: RedPacketDto, now: Long, startAt: Long?, marker: RoomMarker?, canGrab: Boolean, grabbing: Boolean,
    onGrab: () -> Unit, onOpen: () -> Unit,
) {
    Row(
        Modifier.clip(RoundedCornerShape(10.dp)).background(Color(0xFF3A1020)).clickable(onClick = onOpen).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text("🧧 ${packet.sender.displayName} ${packet.remainingCount}/${packet.count}", color = colorPink)
        when {
            marker is WonAmount -> Text(" +${marker.amount} 💎", color = Color.White)
            marker is Missed -> Text(" ${marker.emoji} ${marker.title}", color = Color.White)
            startAt != null && startAt > now -> Text(" ${(startAt - now) / 1000} sn", color = Color.White)
            else -> TextButton(onClick = onGrab, enabled = canGrab && !grabbing) { Text("Kap") }
        }
    }
}

/**
 * The room's vaults (PanelInvoker): each not in [dismissed], with its sender, its diamonds and when it bursts (its
 * burstAt, [serverOffsetMs] off the device's clock); "Aç" hands [onOpen] the vault while [canOpen] and none ([busyId])
 * is being opened, "✕" [onDismiss]; one with an outcome in [outcomes] shows it is done. [focusedId] is the room the
 * list was opened from.
 */
@Composable
fun VaultPicker(
    vaults: List<VaultAnnouncedEvent>, focusedId: Long?, serverOffsetMs: Long, outcomes: Map<String, TreasureOutcomeDto>, dismissed: Set<String>,
    busyId: Long?, canOpen: Boolean, onOpen: (VaultAnnouncedEvent) -> Unit, onDismiss: (VaultAnnouncedEvent) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        vaults.filter { vaultKey(it) !in dismissed }.forEach { vault ->
            val opensIn = vault.burstAt?.let { at -> runCatching { (Instant.parse(at).toEpochMilli() - System.currentTimeMillis() - serverOffsetMs) / 1000 }.getOrNull() }
            Row(Modifier.fillMaxWidth().alpha(if (vault.sourceRoomId == focusedId) 1f else 0.85f), verticalAlignment = Alignment.CenterVertically) {
                Text("🎁 ${vault.senderName} · 💎 ${vault.total}", Modifier.weight(1f), color = Color.White)
                when {
                    outcomes.containsKey(vaultKey(vault)) -> Text("Açıldı", color = colorPink)
                    opensIn != null && opensIn > 0 -> Text("$opensIn sn", color = colorPink)
                    else -> TextButton(onClick = { onOpen(vault) }, enabled = canOpen && busyId == null) { Text("Aç") }
                }
                TextButton(onClick = { onDismiss(vault) }) { Text("✕") }
            }
        }
    }
}

/** A vault's key in the room's outcomes and dismissals: its packet, else its source room and sender. */
fun vaultKey(vault: VaultAnnouncedEvent): String = vault.packetId?.toString() ?: "${vault.sourceRoomId}:${vault.senderName}"

/** When [vault] bursts (its burstAt), on the server's clock; null when it names no time (RedPacketCleanupCoroutine). */
fun packetTimestamp(vault: VaultAnnouncedEvent): Long? = vault.burstAt?.let { runCatching { Instant.parse(it).toEpochMilli() }.getOrNull() }

/**
 * A vault dropped in a room (VaultEventInvoker): the first commit's banner (VaultAnnouncementPopup) while there is an
 * [event], the last one kept as it slides away; its countdown runs on the server's clock, [serverOffsetMs] off the
 * device's; while [canOpen], a tap or "Git" hands [onOpen] the event (to go to its room), "✕" runs [onDismiss].
 */
@Composable
fun VaultAnnouncement(event: VaultAnnouncedEvent?, serverOffsetMs: Long, canOpen: Boolean, onOpen: (VaultAnnouncedEvent) -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    val last = remember { arrayOfNulls<VaultAnnouncedEvent>(1) }
    if (event != null) last[0] = event
    AnimatedVisibility(event != null, modifier) {
        VaultAnnouncementPopup(event, last, serverOffsetMs, canOpen, { onOpen(it as VaultAnnouncedEvent) }, onDismiss)(this)
    }
}

/** The vault banner's gold (its border and "Git"), the text on it, and its countdown's colour. */
val AccentColor = Color(0xFFFFD54F)
val OnAccentColor = Color(0xFF3E2723)
val CountdownColor = Color(0xFFFFF59D)

/** The server's time now, in epoch ms ([offsetMs] off the device's clock), read again every [periodMs]. */
@Composable
fun rememberCountdown(offsetMs: Long, periodMs: Long): State<Long> =
    produceState(System.currentTimeMillis() + offsetMs, offsetMs, periodMs) {
        while (true) {
            value = System.currentTimeMillis() + offsetMs
            delay(periodMs)
        }
    }

/** [ms] as minutes and seconds, "m:ss" (hours folded into the minutes); under zero is "0:00". */
fun formatTime(ms: Long): String {
    val seconds = (ms.coerceAtLeast(0L) + 999) / 1000
    return "%d:%02d".format(seconds / 60, seconds % 60)
}

/** A user coming into the room (ModelLambda kind 0): "… odaya girdi" in their VIP tier's tag, and their entrance effect. */
@Composable
fun AnimatedPanel(show: EntranceShow, modifier: Modifier) {
    Box(modifier.clip(RoundedCornerShape(16.dp)).background(Brush.horizontalGradient(listOf(Color(0xCC311B92), Color.Transparent))).padding(8.dp)) {
        VipBadge(show.vipTier, Modifier) { Text("${show.name} odaya girdi" + (show.entrance?.let { " · $it" } ?: ""), color = Color.White) }
    }
}

/**
 * A red packet opened (app.room.ComposeDispatchA kind 7): its sender, message and what is left; once grabbed,
 * the [grab]'s amount. "Aç" runs [onGrab] while not [busy] and not grabbed; [onDismiss] closes it.
 */
@Composable
fun RedPacketDialog(packet: com.pelvalin.app.data.net.RedPacketDto, grab: com.pelvalin.app.data.net.GrabResponse?, busy: Boolean, onGrab: () -> Unit, onDismiss: () -> Unit) {
    androidx.compose.material3.AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            if (grab == null) TextButton(onClick = onGrab, enabled = !busy && packet.remainingCount > 0) { Text("Aç") }
            else TextButton(onClick = onDismiss) { Text("Tamam") }
        },
        title = { Text("🧧 ${packet.sender.displayName}") },
        text = {
            Column {
                packet.message?.let { Text(it) }
                Text(if (grab != null) "+${grab.amount}" else "${packet.remainingCount}/${packet.count} · ${packet.total}")
            }
        },
    )
}
