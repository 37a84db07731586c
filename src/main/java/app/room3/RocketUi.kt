package app.room3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.pelvalin.app.data.net.RocketExplodedEvent
import com.pelvalin.app.data.net.RocketLevelDto
import com.pelvalin.app.data.net.RocketStateDto
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import app.game.ui.GraphicsLayerBlock
import app.state.ParticleEffect

/** The room rocket's drawing pieces (ParticleEffect draws the launch and the fireworks with them). */
object RocketUi {
    /** The flame's orange, its yellow and the rocket's band, as packed colours. */
    @JvmField val flameColor: Long = Color(0xFFFF9100).value.toLong()
    @JvmField val secondaryFlameColor: Long = Color(0xFFFFEA00).value.toLong()
    @JvmField val accentColor: Long = Color(0xFFE040FB).value.toLong()

    /** The rocket's burst (app.auth.ComposeDtoLambda kind 15): its level, who it went to and the vault shared out. */
    @JvmStatic
    @Composable
    fun showExplosion(event: RocketExplodedEvent) {
        // The launch and its fireworks, one burst per share (the first commit's ParticleEffect kind 1), over the time since
        // it came (ShowFloatingBalanceCoroutine: 5.6 s in ms); the text comes with the burst and goes at the end
        // (GraphicsLayerBlock kind 4).
        val elapsed = remember(event) { Animatable(0f) }
        LaunchedEffect(event) { ShowFloatingBalanceCoroutine(elapsed).run() }
        Box(Modifier.fillMaxWidth().height(260.dp)) {
            Canvas(Modifier.matchParentSize()) { ParticleEffect(elapsed, event, event.slots)(this) }
        Column(Modifier.fillMaxWidth().align(Alignment.Center).graphicsLayer(GraphicsLayerBlock(elapsed, 4)), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("🚀 Roket ${event.level}/${event.maxLevel} patladı!", color = Color.White, style = MaterialTheme.typography.titleSmall)
            if (event.receiver.name.isNotEmpty()) Text("Şanslı: ${event.receiver.name}", color = Color.White)
            if (event.slots > 0) Text("${event.vaultTotal} gold · ${event.slots} pay × ${event.share}", color = Color.White)
        }
        }
    }

    /**
     * Another room's rocket announced (app.room.ComposeDispatchA kind 8): its level and vault; "Git" hands the event
     * to [onGo], a tap elsewhere runs [onClose]. [muted] rooms show it without the 🔔.
     */
    @JvmStatic
    @Composable
    fun showAnnouncement(event: com.pelvalin.app.data.net.RocketAnnouncedEvent, muted: Boolean, onGo: (com.pelvalin.app.data.net.RocketAnnouncedEvent) -> Unit, onClose: () -> Unit, modifier: Modifier) {
        Row(modifier.fillMaxWidth().clickable(onClick = onClose).padding(8.dp), verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            Text((if (muted) "" else "🔔 ") + "🚀 ${event.sourceTitle} · Roket ${event.level}" + (if (event.vaultTotal > 0) " · ${event.vaultTotal} gold" else "") +
                (if (event.rainTotal > 0) " · 💰 ${event.rainTotal} 💎" else ""), Modifier.weight(1f), color = Color.White)
            androidx.compose.material3.TextButton(onClick = { onGo(event) }) { Text("Git", color = Color.White) }
        }
    }

    /** The fireworks' spark colours. */
    @JvmField val sparkColors: List<Color> = listOf(
        Color(0xFFFF5252), Color(0xFFFFD740), Color(0xFF69F0AE), Color(0xFF40C4FF), Color(0xFFE040FB), Color(0xFFFFFFFF),
    )

    /**
     * The room's rocket (ModelLambda kind 1): today's points toward the next level, each level as [levelItem], and when
     * it resets; [onDismiss] closes it.
     */
    @JvmStatic
    @Composable
    fun rocketDialog(rocket: RocketStateDto, onDismiss: () -> Unit) {
        ResponsiveDialog(onDismiss) {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                Text("🚀 Roket · ${rocket.levelDone}/${rocket.maxLevel}", style = MaterialTheme.typography.titleMedium, color = Color.White)
                val next = rocket.next
                if (next != null) {
                    Text("${rocket.points} / ${next.points} puan", color = Color.White)
                    LinearProgressIndicator({ (rocket.points.toFloat() / next.points.coerceAtLeast(1)).coerceIn(0f, 1f) }, Modifier.fillMaxWidth())
                }
                rocket.levels.forEach { levelItem(it, rocket) }
                if (rocket.resetsAt.isNotBlank()) Text("Sıfırlanma: ${rocket.resetsAt}", color = Color(0xFFB9B3D6))
                TextButton(onClick = onDismiss) { Text("Kapat") }
            }
        }
    }

    /** A rocket [level] (ModelLambda kind 2): its points and rewards, ticked once [rocket] reached it. */
    @JvmStatic
    @Composable
    fun levelItem(level: RocketLevelDto, rocket: RocketStateDto) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text((if (level.level <= rocket.levelDone) "✅ " else "") + "Seviye ${level.level} · ${level.points} puan", color = Color.White)
            Text("💎 ${level.vault} · 🎤 ${level.mics}", color = Color(0xFF80DEEA))
        }
    }

    /** A number in 0..1 that is the same for the same [index] and [seed], so a burst looks alike on every frame. */
    @JvmStatic
    fun noise(index: Int, seed: Int): Float {
        var h = index * 374761393 + seed * 668265263
        h = (h xor (h ushr 13)) * 1274126177
        return ((h xor (h ushr 16)) and 0xFFFFFF) / 16777216f
    }

    /**
     * The point at [t] on the quadratic curve from [start] through [control] to [end], points packed as Offsets are
     * (x in the high 32 bits, y in the low, as float bits).
     */
    @JvmStatic
    fun bezierPoint(start: Long, control: Long, end: Long, t: Float): Long {
        val u = 1f - t
        fun at(shift: Int, p: Long) = Float.fromBits((p ushr shift).toInt())
        val x = u * u * at(32, start) + 2 * u * t * at(32, control) + t * t * at(32, end)
        val y = u * u * at(0, start) + 2 * u * t * at(0, control) + t * t * at(0, end)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
