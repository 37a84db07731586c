/*
 * Draws gift celebration effects and builds the list content and slot click handling behind them,
 * all through one Function1 class. A private constructor keeps a mode number and seven untyped
 * fields. Three public constructors each fix that mode and decide what the fields hold. `invoke`
 * casts its argument and the fields back to the types for that mode. Mode 0 fills a
 * `LazyListScope`. Mode 1 paints one animation frame into a `DrawScope` from the `Animatable`
 * value. Any other mode handles a tapped `Slot`.
 */
package app.family

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.agency.ListContentLambda
import app.login.composableAs
import app.palette.Palettes
import app.room3.BurstParticle
import app.room3.drawSparkle
import app.room3.pulseEnvelope
import app.room3.GiftBurst
import app.room3.Spark
import app.slots.Slot
import app.slots.SlotPicker
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.random.Random

/**
 * Field names only match their contents in some modes; each public constructor shows which value
 * lands in which field, and `invoke` casts each field on that assumption, so passing the wrong
 * shape fails with a ClassCastException at call time.
 */
class CelebrationLambda private constructor(
  @JvmField val kind: Int,
  @JvmField val header: Any?,
  @JvmField val onSelect: Any?,
  @JvmField val showHeader: Boolean,
  @JvmField val itemContent: Any?,
  @JvmField val keyContent: Any?,
  @JvmField val items: Any?,
  @JvmField val sparks: Any?,
) : Function1<Any?, Any?> {

  /**
   * Mode 2, the slot click handler: the predicates and callbacks go in the function fields, and
   * `sparks` holds the open/closed state that every branch may reset.
   */
  constructor(
    header: (Any?) -> Any?,
    onSelect: (Any?) -> Any?,
    showHeader: Boolean,
    itemContent: (Any?) -> Any?,
    keyContent: (Any?) -> Any?,
    items: (Any?) -> Any?,
    sparks: MutableState<Boolean>,
  ) : this(2, header, onSelect, showHeader, itemContent, keyContent, items, sparks)

  /**
   * Mode 0, list content: `header` may be null, `items` holds the rows, and `sparks` is the
   * callback handed to the footer.
   */
  constructor(
    header: ((Any?) -> Any?)?,
    items: List<Any?>,
    showHeader: Boolean,
    onSelect: (Any?) -> Any?,
    itemContent: (Any?) -> Any?,
    keyContent: (Any?) -> Any?,
    sparks: () -> Any?,
  ) : this(0, header, onSelect, showHeader, itemContent, keyContent, items, sparks)

  /**
   * Mode 1, drawing: `header` is the animation clock, `onSelect` chooses between "burst" and the
   * glow style, and `keyContent` and `sparks` hold the particle and star lists.
   */
  constructor(
    header: Animatable<*, *>,
    onSelect: String,
    itemContent: GiftBurst,
    items: List<Any?>,
    keyContent: List<Any?>,
    showHeader: Boolean,
    sparks: List<Any?>,
  ) : this(1, header, onSelect, showHeader, itemContent, keyContent, items, sparks)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Modes 0 and 1 are matched exactly; every other value, including the 2 set by the first
    // constructor, falls to the click branch.
    when (kind) {
      0 -> {
        val scope = p1 as LazyListScope
        (header as ((Any?) -> Any?)?)?.invoke(scope)
        val list = items as List<Any?>
        val size = list.size
        val keys = ListContentLambda(3, list)
        // One composable row body serves every index; it gets the list and the three callbacks.
        val itemBody = ItemListContent(
          list,
          onSelect as (Any?) -> Any?,
          itemContent as (Any?) -> Any?,
          keyContent as (Any?) -> Any?,
        )
        val content = composableLambdaInstance(-1669792012, true, itemBody)
        scope.items(size, keys, itemContent = composableAs<@Composable LazyItemScope.(Int) -> Unit>(content))
        // The footer is appended only when `showHeader` is true, after all rows.
        if (showHeader) {
          val footer = MomentItemContent(list, sparks as () -> Any?, 0)
          scope.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-124295232, true, footer)))
        }
      }
      1 -> {
        val scope = p1 as DrawScope
        // The animation value is read as a Number, so any numeric `Animatable` works; all timings
        // below treat t as running from 0 upward.
        val t = ((header as Animatable<*, *>).value as Number).toFloat()
        val isBurst = (onSelect as String) == "burst"
        val giftCode = (itemContent as GiftBurst).giftCode
        val colors = items as List<Any?>
        val expanded = showHeader
        if (isBurst) {
          // Width and height are unpacked from `Size.packedValue`, with the width in the high 32
          // bits and the height in the low 32 bits, the same layout used to pack Offsets
          // throughout this method.
          val w = Float.fromBits((scope.size.packedValue shr 32).toInt())
          val h = Float.fromBits((scope.size.packedValue and 0xFFFFFFFFL).toInt())
          val rMax = min(w, h) * (if (expanded) 0.5f else 0.4f)
          // `unit` scales all strokes and sparkles to the canvas; for a 440 px short side it is 20
          // px.
          val unit = min(w, h) / 22f

          // Göreli patlama noktaları ve her birinin başlama gecikmesi.
          val origins: List<Pair<Offset, Float>> =
            if (giftCode == "havai_fisek") {
              listOf(
                Pair(Offset((0.5f.toRawBits().toLong() shl 32) or (0.36f.toRawBits().toLong() and 0xFFFFFFFFL)), 0f),
                Pair(Offset((0.27f.toRawBits().toLong() shl 32) or (0.24f.toRawBits().toLong() and 0xFFFFFFFFL)), 0.16f),
                Pair(Offset((0.74f.toRawBits().toLong() shl 32) or (0.28f.toRawBits().toLong() and 0xFFFFFFFFL)), 0.3f),
              )
            } else {
              listOf(
                Pair(Offset((0.5f.toRawBits().toLong() shl 32) or (0.42f.toRawBits().toLong() and 0xFFFFFFFFL)), 0f),
              )
            }
          for ((i, origin) in origins.withIndex()) {
            val rel = origin.first.packedValue
            // Each burst lives for 0.7 of t after its delay. For example, at t = 0.5 the burst
            // with delay 0.16 has age (0.34)/0.7 ≈ 0.49. Ages clamped to 0 or 1 are skipped, so
            // nothing is drawn before the delay or after the burst ends.
            val age = ((t - origin.second) / 0.7f).coerceIn(0f, 1f)
            if (age <= 0f || age >= 1f) continue
            val centerX = Float.fromBits((rel shr 32).toInt()) * w
            val centerY = Float.fromBits((rel and 0xFFFFFFFFL).toInt()) * h
            val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xFFFFFFFFL)
            // With several origins, every burst after the first is drawn at 70% size.
            val ringScale = if (origins.size > 1 && i > 0) 0.7f else 1f

            // Patlamanın ilk anında merkezde sönen parlama.
            if (age < 0.25f) {
              // The flash fades linearly over the first quarter of the burst, for example alpha
              // 0.6 at age 0.1.
              val flashAlpha = 1f - age / 0.25f
              val flashColors = listOf(
                Color.White.copy(alpha = flashAlpha),
                (colors[0] as Color).copy(alpha = flashAlpha * 0.5f),
                Color.Transparent,
              )
              val flashRadius = rMax * 0.45f * ringScale
              scope.drawCircle(Brush.radialGradient(flashColors, Offset(center), flashRadius), flashRadius, Offset(center))
            }

            // Art arda genişleyen iki halka — büyür, yavaşlar ve söner.
            for (k in 0 until 2) {
              // The second ring starts 0.12 of age later. At age 0.49 it has ringAge
              // (0.49−0.12)/0.75 ≈ 0.49. Its radius is 1.05·rMax·(1−0.51²) ≈ 0.78·rMax, so growth
              // slows as inv shrinks.
              val ringAge = ((age - k * 0.12f) / 0.75f).coerceIn(0f, 1f)
              if (ringAge <= 0f || ringAge >= 1f) continue
              val inv = 1f - ringAge
              val ringColor = (Palettes.pick(k + i, colors) as Color)
              // The stroke thins from 7 to 2 density units over the ring's life, while its alpha
              // falls from 0.75 to 0.
              val strokeWidth = scope.density * (7f - ringAge * 5f)
              scope.drawCircle(
                ringColor,
                1.05f * rMax * ringScale * (1f - inv * inv),
                Offset(center),
                inv * 0.75f,
                Stroke(strokeWidth),
              )
            }
            // Only particles tagged with this burst's index are drawn here, so one particle list
            // serves all origins.
            for (p in keyContent as List<BurstParticle>) {
              if (p.burstIndex == i) {
                val inv = 1f - age
                val reach = rMax * ringScale * p.distance
                // Cubic ease-out: the particle covers most of its reach early and slows toward the
                // end.
                val travelL = (1f - inv * inv * inv) * reach
                val drop = rMax * 0.35f
                val cx = Float.fromBits((center shr 32).toInt())
                val angle = p.angle
                val headX = cos(angle) * travelL + cx
                val cy = Float.fromBits((center and 0xFFFFFFFFL).toInt())
                // The drop term grows with age², bending the path downward by up to 0.35·rMax.
                val headY = sin(angle) * travelL + cy + drop * age * age
                val head = (headX.toRawBits().toLong() shl 32) or (headY.toRawBits().toLong() and 0xFFFFFFFFL)
                // Particles stay fully opaque until age 0.6, then fade linearly to 0 at age 1.
                val alpha = if (age < 0.6f) 1f else (inv / 0.4f).coerceIn(0f, 1f)
                val color = (colors[p.colorIndex % colors.size] as Color)
                // The tail follows the same path 0.07 of age behind the head, so the streak
                // shortens as the particle slows.
                val tailAge = (age - 0.07f).coerceAtLeast(0f)
                val tailInv = 1f - tailAge
                val travelT = (1f - tailInv * tailInv * tailInv) * reach
                val tailX = cos(angle) * travelT + cx
                val tailY = drop * tailAge * tailAge + (sin(angle) * travelT + cy)
                val tail = (tailX.toRawBits().toLong() shl 32) or (tailY.toRawBits().toLong() and 0xFFFFFFFFL)
                val size = p.size
                // Kıvılcımın arkasındaki kısa iz.
                scope.drawLine(color, Offset(tail), Offset(head), unit * 0.18f * size, StrokeCap.Round, null, alpha * 0.45f)
                // Kıvılcımın kendisi; yavaşlayarak söner.
                val shape = p.shape
                // The sparkle shrinks to 65% by the end and spins 220 degrees over the burst.
                // Shape 0 is drawn at 1× size and every other shape at 1.5×.
                drawSparkle(
                  scope,
                  shape,
                  head,
                  (1f - age * 0.35f) * (unit * size) * (if (shape == 0) 1f else 1.5f),
                  age * 220f + p.rotation,
                  color,
                  alpha,
                )
              }
            }
          }
          // This rain is drawn after the bursts and reuses the same particle list, using each
          // particle's start position and fall speed instead of its angle.
          if (giftCode == "elmas_yagmuru") {
            val pulse = pulseEnvelope(t)
            for (p in keyContent as List<BurstParticle>) {
              val fall = t * p.fallSpeed * 1.6f
              val start = p.position
              val x = start * w
              // Modulo 1.1 wraps each diamond back to the top. After the 0.05·h shift, y stays
              // between −0.05·h and 1.05·h, so diamonds enter and leave just off screen.
              val y = (start * 0.9f + fall) % 1.1f * h - h * 0.05f
              drawSparkle(
                scope,
                3,
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL),
                p.size * unit * 1.1f,
                t * 120f + p.rotation,
                (colors[p.colorIndex % colors.size] as Color),
                pulse * 0.85f,
              )
            }
          }
        } else {
          val w = Float.fromBits((scope.size.packedValue shr 32).toInt())
          val h = Float.fromBits((scope.size.packedValue and 0xFFFFFFFFL).toInt())
          // The glow style centers everything at half the width and 42% of the height.
          val center = ((w / 2f).toRawBits().toLong() shl 32) or ((0.42f * h).toRawBits().toLong() and 0xFFFFFFFFL)
          val burstR = min(w, h) * (if (expanded) 0.62f else 0.46f)

          // Merkezde soluyan aura.
          val pulse = pulseEnvelope(t)
          val unit = min(w, h) / 22f
          // The breath factor swings between 0.7 and 1.0, with four cycles per unit of t (the
          // period is 0.25), so the aura radius pulses between 0.7·burstR and burstR.
          val breath = sin(t * PI.toFloat() * 8f) * 0.15f + 0.85f
          val glowAlpha = pulse * 0.55f
          val auraColors = listOf(
            (colors[0] as Color).copy(alpha = glowAlpha),
            (colors.last() as Color).copy(alpha = pulse * 0.18f),
            Color.Transparent,
          )
          val auraRadius = burstR * breath
          scope.drawCircle(Brush.radialGradient(auraColors, Offset(center), auraRadius), auraRadius, Offset(center))

          // Işın demetleri
          if (giftCode != "simsek") {
            val rayCount = if (expanded) 18 else 14
            val spin = 120f * t
            // Each ray is a thin triangle with its apex at the local origin and a base at
            // rayLength, 0.09·burstR tall.
            val rayShape = Path()
            rayShape.moveTo(0f, 0f)
            val rayLength = burstR * 1.35f
            rayShape.lineTo(rayLength, -burstR * 0.045f)
            rayShape.lineTo(rayLength, 0.045f * burstR)
            rayShape.close()
            // The rays are spread evenly (20 degrees apart when there are 18) and the whole fan
            // turns 120 degrees per unit of t.
            for (i in 0 until rayCount) {
              val rot = i * 360f / rayCount + spin
              // Işını merkez etrafında döndürüp merkeze taşır.
              val outer = scope.drawContext
              val outerSize = outer.size
              // Each transform is saved and restored in finally, together with the draw size, so
              // rotations do not pile up from one ray to the next and an exception cannot leave
              // the canvas transformed.
              outer.canvas.save()
              try {
                outer.transform.rotate(rot, Offset(center))
                val inner = scope.drawContext
                val innerSize = inner.size
                inner.canvas.save()
                try {
                  // The translation moves the apex onto the center, and the outer rotation then
                  // turns the ray around that same point.
                  inner.transform.translate(
                    Float.fromBits((center shr 32).toInt()),
                    Float.fromBits((center and 0xFFFFFFFFL).toInt()),
                  )
                  val rayColors = listOf(
                    (colors[i % colors.size] as Color).copy(alpha = glowAlpha),
                    Color.Transparent,
                  )
                  // The gradient runs from the apex to the ray's end, so each ray fades out toward
                  // its tip.
                  scope.drawPath(rayShape, Brush.horizontalGradient(rayColors, 0f, rayLength))
                } finally {
                  inner.canvas.restore()
                  inner.size = innerSize
                }
              } finally {
                outer.canvas.restore()
                outer.size = outerSize
              }
            }
          }
          val stars = sparks as List<Spark>
          if (giftCode == "isik_yagmuru") {
            for (p in stars) {
              val seg = (p.size * 0.06f + 0.08f) * h
              // Modulo 1.2 loops each streak; subtracting seg lets it start fully above the top
              // edge.
              val y = (p.speed * t * 0.7f + p.phase) % 1.2f * h - seg
              val x = p.x * w
              val partials = listOf(
                Color.Transparent,
                (colors[p.colorIndex % colors.size] as Color).copy(alpha = pulse * 0.9f),
              )
              val end = seg + y
              // The gradient runs over the streak's own span, so its top is transparent and its
              // bottom carries the color.
              val brush = Brush.verticalGradient(partials, y, end)
              scope.drawLine(
                brush,
                Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)),
                Offset((x.toRawBits().toLong() shl 32) or (end.toRawBits().toLong() and 0xFFFFFFFFL)),
                unit * 0.22f * p.size,
                StrokeCap.Round,
              )
            }
          }
          // Şimşek: kısa ekran parlaması ve yukarıdan inen zikzak.
          if (giftCode == "simsek") {
            // Three flashes start at these t values, and each lasts 0.1. For example, at t = 0.39
            // the second flash has flash 0.5, so the screen tint is drawn at alpha 0.11.
            val flicker = listOf(0.08f, 0.34f, 0.6f)
            for ((i, start) in flicker.withIndex()) {
              val flash = (t - start) / 0.1f
              if (0f <= flash && flash <= 1f) {
                val a = 1f - flash
                scope.drawRect(
                  Color.White,
                  Offset.Zero,
                  Size((w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL)),
                  a * 0.22f,
                )
                // A fixed seed per flash index makes the bolt keep the same shape on every frame
                // of that flash, while each flash gets its own shape.
                val zig = Random(i * 7919L + 17L)
                val bolt = Path()
                // The bolt starts between 30% and 70% of the width. It then steps down 4–8% of the
                // height each time, drifting sideways by up to ±8% of the width.
                var bx = (zig.nextFloat() * 0.4f + 0.3f) * w
                bolt.moveTo(bx, 0f)
                var yy = 0f
                // The bolt stops once it passes the center height, 0.42·h, which takes roughly 6
                // to 11 segments.
                while (yy < Float.fromBits((center and 0xFFFFFFFFL).toInt())) {
                  bx += (zig.nextFloat() - 0.5f) * w * 0.16f
                  yy += (zig.nextFloat() * 0.04f + 0.04f) * h
                  bolt.lineTo(bx, yy)
                }
                // A wide, faint colored stroke goes under a thin white core, so the bolt looks
                // like it glows.
                scope.drawPath(
                  bolt,
                  (Palettes.pick(2, colors) as Color),
                  a * 0.45f,
                  Stroke(unit * 0.9f, cap = StrokeCap.Round, join = StrokeJoin.Round),
                )
                scope.drawPath(bolt, Color.White, a, Stroke(unit * 0.28f, cap = StrokeCap.Round, join = StrokeJoin.Round))
              }
            }
          }
          // Dört kollu yıldız parıltıları.
          for (p in stars) {
            // Only the positive half of each star's sine cycle is drawn, so each star is visible
            // for half its period.
            val tw = sin((p.speed * t + p.phase) * PI.toFloat() * 2f)
            if (tw <= 0f) continue
            val alpha = tw * pulse
            // Star positions in the 0..1 range are mapped onto a square 2.2·burstR wide around the
            // center. For example, x = 0.75 lands 0.55·burstR to the right.
            val px = (p.x - 0.5f) * burstR * 2.2f + Float.fromBits((center shr 32).toInt())
            val py = (p.y - 0.5f) * burstR * 2.2f + Float.fromBits((center and 0xFFFFFFFFL).toInt())
            val pt = (px.toRawBits().toLong() shl 32) or (py.toRawBits().toLong() and 0xFFFFFFFFL)
            // Blade length varies from 60% to 100% of its size as the twinkle rises.
            val bladeLen = (tw * 0.4f + 0.6f) * (unit * 0.55f * p.size)
            val col = (colors[p.colorIndex % colors.size] as Color)
            val ptX = Float.fromBits((pt shr 32).toInt())
            val ptY = Float.fromBits((pt and 0xFFFFFFFFL).toInt())
            val bladeWidth = bladeLen * 0.18f
            scope.drawLine(
              col,
              Offset(((ptX - bladeLen).toRawBits().toLong() shl 32) or (ptY.toRawBits().toLong() and 0xFFFFFFFFL)),
              Offset(((ptX + bladeLen).toRawBits().toLong() shl 32) or (ptY.toRawBits().toLong() and 0xFFFFFFFFL)),
              bladeWidth,
              StrokeCap.Round,
              null,
              alpha,
            )
            scope.drawLine(
              col,
              Offset((ptX.toRawBits().toLong() shl 32) or ((ptY - bladeLen).toRawBits().toLong() and 0xFFFFFFFFL)),
              Offset((ptX.toRawBits().toLong() shl 32) or ((ptY + bladeLen).toRawBits().toLong() and 0xFFFFFFFFL)),
              bladeWidth,
              StrokeCap.Round,
              null,
              alpha,
            )
            scope.drawCircle(Color.White, bladeLen * 0.2f, Offset(pt), alpha)
          }
          if (giftCode == "neon_kalp") {
            // At most the first 12 stars are used as rising hearts.
            for (p in stars.take(12)) {
              val rise = (t * p.speed * 0.4f + p.phase) % 1f
              val x = (p.x - 0.5f) * burstR * 1.6f + Float.fromBits((center shr 32).toInt())
              // Hearts rise from 0.6·burstR below the center to 1.0·burstR above it, then wrap.
              // Their alpha peaks at mid-rise and reaches zero at both ends.
              val y = burstR * 0.6f + Float.fromBits((center and 0xFFFFFFFFL).toInt()) - rise * burstR * 1.6f
              drawSparkle(
                scope,
                2,
                (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL),
                p.size * unit * 1.3f,
                30f * (p.phase - 0.5f),
                (colors[p.colorIndex % colors.size] as Color),
                (1f - abs(rise - 0.5f) * 2f).coerceIn(0f, 1f) * pulse,
              )
            }
          }
        }
      }
      else -> {
        val slot = p1 as Slot
        val matches = (header as (Any?) -> Any?).invoke(slot) as Boolean
        val state = sparks as MutableState<Boolean>
        val index = slot.index
        // A matching slot closes the state and selects the index. Otherwise an open picker is only
        // closed, which takes priority over the remaining callbacks.
        if (matches) {
          state.value = false
          (onSelect as (Any?) -> Any?).invoke(index)
        } else if (SlotPicker.isOpen(state)) {
          state.value = false
        } else if (showHeader && (itemContent as (Any?) -> Any?).invoke(slot) as Boolean) {
          (keyContent as (Any?) -> Any?).invoke(index)
        } else {
          (items as (Any?) -> Any?).invoke(index)
        }
      }
    }
    // Every mode returns Unit; the result exists only to satisfy Function1.
    return Unit
  }
}
