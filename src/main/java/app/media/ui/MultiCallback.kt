/*
 * Packs many small callbacks into one function type: the kind chosen at construction picks the
 * body, and the two captured values plus the call argument are cast to whatever that body needs.
 * Bodies fill lazy lists and grids, animate graphics layers, draw arena overlays, resolve picked
 * audio files, toggle sound or launch a picker, compute an offset and test a message key. Most
 * kinds return Unit, kind 10 returns an IntOffset and kind 12 a Boolean. Any kind not matched,
 * including 0, runs the seat backdrop drawing.
 */
package app.media.ui

import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.provider.OpenableColumns
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.admin.ListItemContent3
import app.agency.ListItemContent
import app.arena.ArenaInfo
import app.arena.BannerTeam
import app.arena.BlueColor
import app.arena.CountdownState
import app.arena.LeadBanner
import app.arena.PkAnimationState
import app.arena.RedColor
import app.arena.SeatGradientBrush
import app.arena.DrawCardBack as drawCardBack
import app.arena.EaseOutBack as easeOutBack
import app.earn.ChatComposerViewModel
import app.earn.RoomPanelItems
import app.earn.RoomSectionItems
import app.earn.SupportItemRow
import app.earn.SupportMappers
import app.earn.SupportPlaceholders
import app.earn.SupportState
import app.okey.OkeyTableViewModel
import app.room3.pulseEnvelope
import app.room3.RoomUiState
import app.room3.RoomViewModel
import app.palette.PaletteTheme.primaryColor
import app.room3.seatSpacing
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import app.util.ValueBox
import app.util.ValueSink
import com.pelvalin.app.AppState
import kotlin.math.sin

/**
 * The captured values must have the types the chosen kind casts to, or invoke throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class MultiCallback(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : (Any?) -> Any? {
  override operator fun invoke(p1: Any?): Any? = when (kind) {
      // The throwable is only cast, never read; any failure just cancels the pending runnable.
      // Kind 0 was kotlinx.coroutines' HandlerContext cancel handler (its private handler), library code R8 merged in:
      // it stands in MultiCallbackRuntime.kt, out of the build.
      1 -> { if (p1 as Boolean) (first as () -> Any?)() else (second as () -> Any?)()
      // Kind 1 calls first when the argument is true and second otherwise, and discards the
      // result.
      Unit }
      // Kind 2 emits the panel and section header, then exactly one of loading placeholder, empty
      // placeholder or message rows.
      2 -> { val it = p1 as LazyListScope
      val vm = first as ChatComposerViewModel
      val support = second as MutableState<SupportState>
      it.item { with(RoomPanelItems(2, support, vm)) { Content() } }
      it.item { with(RoomSectionItems(0, support)) { Content() } }
      when { support.value.loading -> it.item(content = SupportPlaceholders.loading)
      support.value.items.isEmpty() -> it.item(content = SupportPlaceholders.empty) else -> {
        val items = support.value.items
        it.items(items, key = SupportMappers(2) as (com.pelvalin.app.data.net.SupportMessageDto) -> Any) { item -> SupportItemRow(item) } } }
      Unit
 }
      // sin(r·π·6) runs three full waves as r goes from 0 to 1, so boost swings between 0.94 and
      // 1.06; at r = 1/12 it peaks at 1.06, and it multiplies the base scale R.
      3 -> { val s = p1 as GraphicsLayerScope
      val r = first as Animatable<Float, *>
      val boost = sin(r.value * 3.1415927f * 6f) * 0.06f + 1f
      val R = second as Animatable<Float, *>
      s.scaleX = R.value * boost
      s.scaleY = R.value * boost
      s.alpha = pulseEnvelope(r.value)
      Unit }
      // Content is drawn first, so the outline overlays it.
      4 -> { val s = p1 as ContentDrawScope
      s.drawContent()
      val t = (first as Animatable<Float, *>).value
      // Below 0.01 nothing is added. At t = 0.5 the fill alpha is 0.18 and the stroke alpha is
      // 0.475.
      if (t > 0.01f) {
          val o = (second as Shape).createOutline(s.size, s.layoutDirection, s)
          val c = primaryColor
          s.drawOutline(o, c.copy(alpha = 0.36f * t))
      s.drawOutline(o, c.copy(alpha = t * 0.95f), style = Stroke(width = with(s) { 2.5.dp.toPx() })) }
      Unit
 }
      5 -> { val it = p1 as LazyListScope
          val src = first as List<*>
          val handler = second as SnapshotStateList<Uri>
          // Each key comes from SupportMappers(7) and is asserted non-null, so a null key throws.
          it.items(src.size, key = { i -> SupportMappers(7)(src[i])!! }) { i -> ListItemContent(src, handler, 1)(this, i, currentComposer, 0) }
          Unit }
      6 -> { val context = second as Context
      val it = p1 as List<Uri>
      // At most 50 URIs are resolved.
      val mapped = it.take(50).map { u ->
        // Get display name
        val displayName = runCatching {
          context.contentResolver.query(u, null, null, null, null)?.use { cursor ->
            val idx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (idx >= 0 && cursor.moveToFirst()) cursor.getString(idx) else null
          }
        }.getOrNull()
        // The fallback name is used when the query throws, returns no cursor or no name column, or
        // the cursor is empty.
        Pair(u, displayName ?: "Parça")
 }
      (first as (List<Pair<Uri, String>>) -> Any?)(mapped)
      Unit
 }
      7 -> { val launcher = second as ManagedActivityResultLauncher<String, *>
      // True only raises the flag; false opens the audio picker, and a launch failure is
      // swallowed.
      if (p1 as Boolean) {
      (first as MutableState<Boolean>).value = true
 } else {
        runCatching {
        launcher.launch("audio/*")
 }
 }
      Unit
 }
      8 -> { val b = p1 as Boolean
      (first as AppState).setGameSfxMuted(b)
        // Muting also stops streams, ignoring failures, and resets voices; unmuting only stores
        // the setting.
        if (b) { val h = (second as RoomViewModel).holder
        runCatching { h.backend.stopStreams() }
        h.resetVoices() }
      Unit
 }
      9 -> { val scope = p1 as LazyGridScope
      val it = (first as RoomUiState).gifts
      val selection = second as MutableState<*>
        // The selection is cast to MutableState<Long?> for the row content.
        scope.items(it.size, key = { i -> SupportMappers(19)(it[i])!! }) { i -> ListItemContent3(it, selection as MutableState<Long?>, 1)(this, i, currentComposer, 0) }
      Unit }
      10 -> { val density = p1 as Density
      val advanceY = seatSpacing
            val node = first as MutableIntState
        // A positive node value wins; otherwise the second state is used less 4 dp, e.g. 200 − 8 =
        // 192 px at density 2.
        val y = if (node.intValue > 0) node.intValue else (second as MutableIntState).intValue - with(density) { 4.dp.roundToPx() }
        IntOffset(0, y)
 }
      11 -> { val it = p1 as LazyListScope
          val src = first as List<*>
          val onSelect = second as Function1<*, *>
          it.items(src.size, key = { i -> SupportMappers(24)(src[i])!! }) { i -> ListItemContent(src, onSelect, 2)(this, i, currentComposer, 0) }
          Unit }
      12 -> { val t = p1 as String
      // With roomId 7, "7:abc" passes unless second is also "7:abc", and "70:abc" fails because
      // the colon is required.
      t.startsWith((first as OkeyTableViewModel).roomId.toString() + ":") && t != second as String }
      // Kind 13 ignores the throwable and forwards the box's current value to the sink.
      13 -> { p1 as Throwable
      (first as ValueSink<Any?>).accept((second as ValueBox<*>).value)
      Unit }
      // Kind 14 draws the faint PK bar: red and blue side bars, a centre field, a dashed divider,
      // a centre label and two card backs.
      14 -> { val scope = p1 as DrawScope
      val cornerPx = with(scope) { 12.dp.toPx() }
        val corner = CornerRadius(cornerPx, cornerPx)
        val range = first as PkAnimationState
        val top = range.top
        val barWidth = range.barWidth
        val barHeight = range.barHeight
        // Red bar
        scope.drawRoundRect(RedColor, Offset(range.left, top), Size(barWidth, barHeight), corner, alpha = 0.1f)
        val centerLeft = range.centerLeft
        val centerWidth = range.centerWidth
        // Blue bar
        scope.drawRoundRect(BlueColor, Offset(centerLeft + centerWidth, top), Size(barWidth, barHeight), corner, alpha = 0.1f)
        // Centre field
        val inset = with(scope) { 8.dp.toPx() }
        // The centre field is narrowed by 8 dp on each side.
        scope.drawRoundRect(Color(0xFF8D6E63), Offset(centerLeft + inset, top), Size(centerWidth - 2 * inset, barHeight), corner, alpha = 0.24f)
        // Dashed divider down the centre
        val centerX = centerWidth / 2f + centerLeft
        var dy = with(scope) { 8.dp.toPx() } + top
        val dash = with(scope) { 7.dp.toPx() }
        // Dashes start 8 dp below the top and repeat every 7 dp, each 0.55 of that long, until one
        // would pass the bottom. A 100 px bar at density 1 yields dashes at 8, 15, …, 92.
        while (dy < top + barHeight - dash) {
        scope.drawLine(Color.White, Offset(centerX, dy), Offset(centerX, 0.55f * dash + dy),
            strokeWidth = with(scope) { 1.5.dp.toPx() }, alpha = 0.22f)
        dy += dash
 }
        // Centre label
        val label = second as TextLayoutResult
        val labelSize = label.size
        // The label is centred on the divider and the bar's vertical middle.
        scope.drawText(
            label,
            topLeft = Offset(centerX - labelSize.width / 2f, barHeight / 2f + top - labelSize.height / 2f),
            alpha = 0.35f
 )
        // Card backs
        drawCardBack(scope, range.teamOffset(BannerTeam.RED), range.baseY, RedColor, false)
        // The blue card back passes true where the red passes false.
        drawCardBack(scope, range.teamOffset(BannerTeam.BLUE), range.baseY, BlueColor, true)
        Unit
 }
      15 -> { val s = p1 as GraphicsLayerScope
            // Reading the tick keeps the layer updating each frame
            (first as MutableLongState).longValue
        val elapsed = (SystemClock.elapsedRealtime() - (second as LeadBanner).startedAt).toFloat()
        // During the first 260 ms, scale eases from 0.4 to 1 and may overshoot through
        // easeOutBack; after that it stays 1.
        val scale = if (elapsed < 260f) easeOutBack((elapsed / 260f).coerceIn(0f, 1f)) * 0.6f + 0.4f else 1f
        s.scaleX = scale
        s.scaleY = scale
        // The banner is hidden before its start and after 1900 ms, and fades linearly after 1500
        // ms, e.g. alpha 0.5 at 1700 ms.
        s.alpha = when { elapsed < 0f || elapsed > 1900f -> 0f
          elapsed > 1500f -> (1900f - elapsed) / 400f else -> 1f }
        Unit
 }
        else -> { val scope = p1 as DrawScope
        scope.drawRect(SeatGradientBrush)
        scope.drawRect(Color.Black, alpha = 0.18f)
            val c = first as ArenaInfo
        val R = SystemClock.elapsedRealtime()
        val remainingMs = c.endsAtLocal - R
        // Urgent means the countdown is running with 1 ms to 30 s left.
        val isUrgent = c.phase == CountdownState.RUNNING && remainingMs in 1L..30000L
        if (isUrgent) {
            // Reading the tick keeps the pulse animating
            (second as MutableLongState).longValue
            // Pulse cycles between 0 and 1 about every 1.63 s, giving a tint alpha from 0.10 to
            // 0.26.
            val pulse = (sin(SystemClock.elapsedRealtime() / 260f) + 1f) / 2f
            scope.drawRect(lerp(Color(0xFFFF1744), Color(0xFFD500F9), pulse), alpha = pulse * 0.16f + 0.1f)
 }
        Unit
 }
 }
}
