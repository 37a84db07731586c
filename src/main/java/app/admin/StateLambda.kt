/*
 * Runs one of several unrelated actions behind a single (Any?) -> Any? function, chosen by kind,
 * with param and target supplying its data. Kinds 0 and 1 write edited text into Compose state,
 * kind 2 builds a FamilyViewModel, and kind 3 splices a collection into a list. Kind 4 paints a
 * prize wheel into a DrawScope, and any other kind paints a framed title box. The meaning of param
 * changes with kind: a length cap, a list index, a view-model argument, the wheel's total weight
 * or the level that sizes the box's corner diamonds.
 */
package app.admin

import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.family.FamilyViewModel
import app.game.ui.prizeLabel
import app.game.ui.segmentColors
import app.palette.PaletteTheme
import app.room3.VipBoxStyle
import app.room3.drawDiamondFrame
import com.pelvalin.app.AppState
import com.pelvalin.app.data.net.PrizeDto
import kotlin.math.cos
import kotlin.math.sin

// Birlesik lambda: kind degerine gore alan guncelleme, viewModel olusturma veya cizim yapar.
internal class StateLambda(
    private val param: Int,
    private val target: Any?,
    private val kind: Int,
) : (Any?) -> Any? {

    /**
     * Holds the same fields with target first. Because the parameter types differ, callers may
     * pass target and param in either order.
     */
    constructor(target: Any?, param: Int, kind: Int) : this(param, target, kind)

    /**
     * Each branch casts o and target unchecked to the type its kind needs, so a mismatch throws
     * ClassCastException. Kinds 0, 1 and 4 and the default return Unit, kind 2 returns the new
     * view model, and kind 3 returns the Boolean from addAll.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            val it = o as String
            // Over-long text is ignored rather than truncated, so the state keeps its last
            // accepted value.
            if (it.length <= param) (target as MutableState<String>).value = it
            Unit
        }

        // Replaces the entry at index param with the input's digits, capped at 12, so param must
        // be a valid index of the list.
        1 -> {
            val it = o as String
            (target as SnapshotStateList<String>)[param] = it.filter { c -> c.isDigit() }.take(12)
            Unit
        }

        2 -> FamilyViewModel(target as AppState, param)

        // Inserts all of target into o starting at index param, shifting later items to the right.
        3 -> {
            (o as MutableList<Any?>).addAll(param, target as Collection<Any?>)
        }

        4 -> {
            val scope = o as DrawScope
            val native = Paint().apply {
                color = Color.White.toArgb()
                textAlign = Paint.Align.CENTER
                // Converts 13sp to pixels using the scope's density.
                textSize = scope.run { 13.sp.toPx() }
                isFakeBoldText = true
                isAntiAlias = true
            }
            // Arcs start at -90 degrees, the top of the circle, and each one begins where the
            // previous ended. Sweep is weight * 360 / param, so param should be the sum of the
            // weights: weights 1, 1 and 2 with param 4 give 90, 90 and 180 degrees.
            var current = -90f
            (target as List<PrizeDto>).forEachIndexed { i, prize ->
                val sweep = prize.weight * 360f / param
                // Prizes with amount 0 get a fixed dark colour, and the others cycle through
                // segmentColors by position.
                val color = if (prize.amount == 0) Color(0xFF2A2350) else segmentColors[i % segmentColors.size]
                scope.drawArc(color, current, sweep, useCenter = true)
                // Yeterince genis dilimlerde etiketi dilimin ortasina yaz.
                if (sweep > 14f) {
                    // A label goes at its slice's middle angle, 0.33 of the smaller side out from
                    // the centre. Slices of 14 degrees or less get no label.
                    val midDeg = sweep / 2f + current
                    val rad = Math.toRadians(midDeg.toDouble())
                    val r = scope.size.minDimension * 0.33f
                    val canvas = scope.drawContext.canvas.nativeCanvas
                    val label = prizeLabel(prize)
                    val cx = scope.center.x + (r * cos(rad)).toFloat()
                    val cy = scope.center.y + (r * sin(rad)).toFloat()
                    // Adding textSize / 3 to y lowers the baseline so the text sits roughly
                    // centred on the point.
                    canvas.drawText(
                        label, cx, native.textSize / 3f + cy, native
                    )
                }
                current += sweep
            }
            // Ortada iki katmanli merkez diski.
            scope.drawCircle(
                color = Color(0xFF1A1530),
                radius = scope.size.minDimension * 0.11f,
            )
            // The smaller accent disc (0.07 of the smaller side) is drawn after the dark one
            // (0.11), so it appears on top.
            scope.drawCircle(
                color = PaletteTheme.current().accent,
                radius = scope.size.minDimension * 0.07f,
            )
            Unit
        }

        else -> {
            // VIP unvan kabi: gradient dolgu + ince cerceve + kose elmaslari + ic parlama.
            val scope = o as DrawScope
            // w is the corner radius shared by every layer, and border is the outer stroke width.
            val w = scope.run { 10.dp.toPx() }
            val border = scope.run { 1.8.dp.toPx() }
            val box = target as VipBoxStyle
            // 1) Dolgu: gradient.
            scope.drawRoundRect(
                brush = Brush.verticalGradient(box.background),
                cornerRadius = CornerRadius(w),
            )
            // 2) Ust ic parlama seridi.
            scope.drawRoundRect(
                brush = Brush.verticalGradient(
                    listOf(Color.White.copy(alpha = 0.16f), Color.Transparent)
                ),
                size = Size(width = scope.size.width, height = scope.size.height * 0.5f),
                cornerRadius = CornerRadius(w),
            )
            // 3) Cerceve (degrade, yuvarlatilmis dikdortgen).
            val borderColors = box.borderColors
            // A stroke is centred on its path, so the frame is inset by half its width and shrunk
            // by one full width to stay inside the canvas.
            scope.drawRoundRect(
                brush = Brush.linearGradient(borderColors),
                topLeft = Offset(x = border / 2f, y = border / 2f),
                size = Size(
                    width = scope.size.width - border,
                    height = scope.size.height - border,
                ),
                cornerRadius = CornerRadius(w),
                style = Stroke(width = border),
            )
            // 4) Ic ince cizgi.
            val inset = scope.run { 3.2.dp.toPx() }
            // The inner line is inset 3.2dp, and its corner radius is reduced by half that inset
            // so it follows the outer curve.
            scope.drawRoundRect(
                color = box.innerColor,
                topLeft = Offset(x = inset, y = inset),
                size = Size(
                    width = scope.size.width - inset * 2f,
                    height = scope.size.height - inset * 2f,
                ),
                cornerRadius = CornerRadius(w - inset / 2f),
                style = Stroke(width = scope.run { 0.7.dp.toPx() }),
            )
            // 5) Kose elmaslari; rutbe 3 ve ustunde her koseye iceri dogru iki kucuk elmas daha.
            val dia = scope.run { (param * 0.7f + 3.6f).dp.toPx() }
            // Corners are listed top-left, top-right, bottom-left, bottom-right. The diamond size
            // is param * 0.7 + 3.6 dp, for example 5.7dp at param 3.
            listOf(
                Offset(border, border),
                Offset(x = scope.size.width - border, y = border),
                Offset(x = border, y = scope.size.height - border),
                Offset(x = scope.size.width - border, y = scope.size.height - border),
            ).forEachIndexed { i, c ->
                drawDiamondFrame(scope, c, dia, box.shadowColor, borderColors.first())
                if (param >= 3) {
                    // sx is +1 for the left corners and -1 for the right ones, and sy is +1 for
                    // the top and -1 for the bottom. Both extra diamonds therefore sit 1.9 * dia
                    // inward along the two edges meeting at that corner, at 0.45 of the corner
                    // diamond's size.
                    val sx = if (i % 2 == 0) 1f else -1f
                    val sy = if (i < 2) 1f else -1f
                    val small = 0.45f * dia
                    drawDiamondFrame(
                        scope, Offset(sx * dia * 1.9f + c.x, c.y), small, box.shadowColor, borderColors.first()
                    )
                    drawDiamondFrame(
                        scope, Offset(c.x, sy * dia * 1.9f + c.y), small, box.shadowColor, borderColors.first()
                    )
                }
            }
            Unit
        }
    }
}
