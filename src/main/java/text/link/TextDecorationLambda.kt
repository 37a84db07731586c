/*
 * A single Function1 whose behaviour is picked by kind, with number, first, second and third given
 * a different meaning in each branch. Kind 0 writes per-character boxes for one paragraph's share
 * of a selection into a shared FloatArray. Its IntRef cursor and FloatRef vertical offset carry
 * over from one call to the next, so paragraphs must be passed top to bottom. Kind 1 reacts to a
 * changed Long by refreshing a controller and seeking a timeline to it. Any other kind draws a
 * celebration animation that runs for 4600 ms, timed from number.
 */
package text.link

import android.os.SystemClock
import app.assistant.AssistantController
import app.assistant.AssistantMetrics
import app.state.ClockState
import app.state.LongCounterImpl
import app.state.ObservableState
import canvas.DrawingTransform
import drawscope.DrawingScope
import effects.BurstGeometry
import effects.Celebration
import flags.RuntimeFlags
import graphics.ColorConversions
import helpers.DrawHelpers
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import preconditions.Preconditions
import selection.HorizontalPositionCache
import timeline.TimelineController

internal class TextDecorationLambda(
    private val kind: Int,
    private val number: Long,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Function1<Any?, Any?> {

    /**
     * Always builds kind 2, the drawing branch. Here number is a start timestamp that is later
     * subtracted from SystemClock.elapsedRealtime.
     */
    constructor(first: ClockState, number: Long, second: String, third: BurstGeometry) :
        this(2, number, first, second, third)

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // The slice used is the overlap of arg's startIndex..endIndex with the range
                // packed in number. For example, arg covering 100..150 and number covering
                // 120..180 gives 120..150, which toLocalIndex then turns into offsets within this
                // paragraph.
                val selectionTemp = arg as AgencySelection
                // Clamp the range to this paragraph
                val highlightStart = maxOf(selectionTemp.startIndex, TextRangeUtil.start(this.number))
                val highlightEnd = minOf(selectionTemp.endIndex, TextRangeUtil.end(this.number))
                val localSelection = TextRanges.pack(
                    selectionTemp.toLocalIndex(highlightStart), selectionTemp.toLocalIndex(highlightEnd)
                )
                // The cursor is copied into a local index for writing, so arrayIndex.element still
                // holds this call's base offset when the vertical shift runs below.
                val arrayIndex = this.second as Ref.IntRef
                var index = arrayIndex.element
                val textField = selectionTemp.paragraph

                val selectionStart = TextRangeUtil.start(localSelection)
                val selectionEnd = TextRangeUtil.end(localSelection)
                val layoutResult = textField.paragraphLayout
                val layoutInput = layoutResult.layout
                val textLength = layoutInput.text.length

                // Together these checks require 0 <= start < textLength and start < end <=
                // textLength. An empty slice or one outside the paragraph text fails them, so
                // nothing is written for it.
                if (selectionStart < 0) {
                    Preconditions.throwIllegalArgument("startOffset must be > 0")
                }
                if (selectionStart >= textLength) {
                    Preconditions.throwIllegalArgument("startOffset must be less than text length")
                }
                if (selectionEnd <= selectionStart) {
                    Preconditions.throwIllegalArgument("endOffset must be greater than startOffset")
                }
                if (selectionEnd > textLength) {
                    Preconditions.throwIllegalArgument("endOffset must be smaller or equal to text length")
                }

                // Each character needs four floats, so a 5-character slice needs 20 free slots
                // from the cursor onward.
                val requiredSize = (selectionEnd - selectionStart) * 4
                val bounds = this.first as FloatArray

                if (bounds.size - index < requiredSize) {
                    Preconditions.throwIllegalArgument(
                        "array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 4"
                    )
                }

                val textLayout = layoutResult.layout
                var currentLine = textLayout.getLineForOffset(selectionStart)
                // The last line is found from selectionEnd - 1, the last included character. A
                // slice ending exactly at a line end therefore does not pull in the following
                // line.
                val lastLine = textLayout.getLineForOffset(selectionEnd - 1)
                val textLayoutHelper = HorizontalPositionCache(layoutResult)

                while (currentLine <= lastLine) {
                    val lineStartOffset = textLayout.getLineStart(currentLine)
                    // This is the line end. The characters written for each line are those inside
                    // both the slice and lineStart..lineEnd.
                    val lineStartOffsetInParagraph = layoutResult.lineEnd(currentLine)
                    val offset = maxOf(selectionStart, lineStartOffset)
                    val lineEndOffset = minOf(selectionEnd, lineStartOffsetInParagraph)
                    val top = layoutResult.lineTop(currentLine)
                    val bottom = layoutResult.lineBottom(currentLine)
                    // Only a paragraph direction of 1 counts as left-to-right here.
                    val isLtr = layoutInput.getParagraphDirection(currentLine) == 1

                    for (character in offset until lineEndOffset) {
                        val isRtlCharacter = layoutInput.isRtlCharAt(character)
                        val startHorizontalPosition: Float
                        val endHorizontalPosition: Float

                        // The character's own direction decides the order. For an RTL character,
                        // the position at character+1 becomes the left edge and the position at
                        // character becomes the right edge. For any other character it is the
                        // reverse. coerceInBorders is true only when the character's direction
                        // matches the line's paragraph direction.
                        when {
                            isLtr && !isRtlCharacter -> {
                                startHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character, usePrimaryDirection = false, isStartHandle = false, coerceInBorders = true
                                )
                                endHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character + 1, usePrimaryDirection = true, isStartHandle = true, coerceInBorders = true
                                )

                            }
                            isLtr && isRtlCharacter -> {
                                endHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character, usePrimaryDirection = false, isStartHandle = false, coerceInBorders = false
                                )
                                startHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character + 1, usePrimaryDirection = true, isStartHandle = true, coerceInBorders = false
                                )
                            }
                            !isLtr && isRtlCharacter -> {
                                endHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character, usePrimaryDirection = false, isStartHandle = false, coerceInBorders = true
                                )
                                startHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character + 1, usePrimaryDirection = true, isStartHandle = true, coerceInBorders = true
                                )
                            }
                            else -> {
                                startHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character, usePrimaryDirection = false, isStartHandle = false, coerceInBorders = false
                                )
                                endHorizontalPosition = textLayoutHelper.getHorizontalPosition(
                                    character + 1, usePrimaryDirection = true, isStartHandle = true, coerceInBorders = false
                                )
                            }
                        }

                        // Each box is stored as left, top, right, bottom.
                        bounds[index] = startHorizontalPosition
                        bounds[index + 1] = top
                        bounds[index + 2] = endHorizontalPosition
                        bounds[index + 3] = bottom
                        index += 4
                    }
                    currentLine++
                }

                // Shift this paragraph's boxes down by the height of the paragraphs before it
                val endIndex = TextRangeUtil.length(localSelection) * 4 + arrayIndex.element
                var position = arrayIndex.element
                val offsetY = this.third as Ref.FloatRef
                while (position < endIndex) {
                    bounds[position + 1] += offsetY.element
                    bounds[position + 3] += offsetY.element
                    position += 4
                }
                // Advancing the cursor and adding this paragraph's height to offsetY places the
                // next paragraph's boxes after and below these.
                arrayIndex.element = endIndex
                offsetY.element = textField.height() + offsetY.element
                Unit
            }
            1 -> {
                // When arg equals number, nothing happens. Any other value triggers the
                // refresh-and-seek sequence.
                val longValue = arg as Long
                if (longValue != this.number) {
                    AssistantMetrics.scale
                    // When the observable flag held in third is true, RuntimeFlags.updated is set
                    // before the controller refresh.
                    if ((this.third as ObservableState<*>).value as Boolean) {
                        RuntimeFlags.updated = true
                    }
                    (this.first as AssistantController).refresh()
                    val controller = this.second as TimelineController
                    // The timeline is stopped before seeking to the new value.
                    controller.stop()
                    controller.seekTo(longValue)
                }
                Unit
            }
            else -> {
                val scope = arg as DrawingScope
                (this.first as LongCounterImpl).readValue()
                val elapsed = (SystemClock.elapsedRealtime() - this.number).toFloat()
                // Drawing happens only while elapsed is between 0 and 4600 ms inclusive. Before
                // and after that window the call draws nothing.
                if (!(elapsed < 0.0f) && !(elapsed > 4600.0f)) {
                    val color = this.second as String
                    // Only the exact strings "red" and "blue" choose the burst. Any other string
                    // draws the falling pieces.
                    if (color != "red" && color != "blue") {
                        // Rotated pieces falling over the whole area
                        val width = Float.fromBits((scope.size() shr 32).toInt())
                        val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                        val pieceWidth = scope.toPx(6f)
                        val pieceHeight = scope.toPx(3f)
                        for (i in 0 until 70) {
                            // Each piece starts after its own delay of noise * 900 ms, and time is
                            // in seconds. For example, elapsed 1900 ms with noise 0.5 gives (1900
                            // - 450) / 1000 = 1.45 s. A negative time means the piece has not
                            // started yet, so it is skipped.
                            val time = (elapsed - Celebration.noise(i, 1) * 900.0f) / 1000.0f
                            if (!(time < 0.0f)) {
                                val baseX = Celebration.noise(i, 2) * width
                                val sway = sin(3.0f * time + i)
                                // The piece sways left and right around baseX by up to 12 dp, with
                                // the phase offset by its index.
                                val x = scope.toPx(12f) * sway + baseX
                                val startY = -scope.toPx(10f)
                                // Each piece starts 10 dp above the top and falls at a constant
                                // speed. With height 1000 and noise 0.4, the speed is 0.1 * 1000 +
                                // 300 = 400 px/s, so at 1.45 s it sits 580 px below its start.
                                val y = (Celebration.noise(i, 3) * height * 0.25f + height * 0.3f) * time + startY
                                // A piece more than 10 dp below the bottom edge is no longer
                                // drawn.
                                if (!(y > scope.toPx(10f) + height)) {
                                    val palette = Celebration.palette
                                    // Colours cycle through the palette by index.
                                    val pieceColor = palette[i % palette.size].value
                                    // Rotation grows linearly with time, at a rate of (noise +
                                    // 0.5) * 360 per second.
                                    val rotation = (Celebration.noise(i, 4) + 0.5f) * (time * 360.0f)
                                    // The pivot packs x into the high bits and y into the low
                                    // bits. It is the same point as the rectangle's centre, so
                                    // each piece spins about its own middle.
                                    val pivot = (x.toRawBits().toLong() shl 32) or
                                        (y.toRawBits().toLong() and 0xffffffffL)
                                    val drawContext = scope.drawContext()
                                    val previousSize = drawContext.currentSize()
                                    // The restore sits in finally, so it runs even if rotating or
                                    // drawing throws, using the size captured before save.
                                    drawContext.canvas().save()
                                    try {
                                        (drawContext.transform as DrawingTransform).rotate(pivot, rotation)
                                        // The rectangle's top-left corner is its centre minus half
                                        // its size, giving a 6 by 3 dp piece centred on x, y.
                                        scope.drawRect(
                                            pieceColor,
                                            ((x - pieceWidth / 2.0f).toRawBits().toLong() shl 32) or
                                                ((y - pieceHeight / 2.0f).toRawBits().toLong() and 0xffffffffL),
                                            (pieceWidth.toRawBits().toLong() shl 32) or
                                                (pieceHeight.toRawBits().toLong() and 0xffffffffL)
                                        )
                                    } finally {
                                        DrawHelpers.restoreTransform(drawContext, previousSize)
                                    }
                                }
                            }
                        }
                    } else {
                        // Burst of particles from the chosen side
                        val isRed = color == "red"
                        val geometry = this.third as BurstGeometry
                        // "red" bursts from the left item's x. "blue" bursts from the right item's
                        // x plus rightOffset.
                        val originX = if (isRed) geometry.leftX else geometry.rightX + geometry.rightOffset
                        val centerX = geometry.itemWidth / 2.0f + originX
                        val top = geometry.top
                        // The burst origin is the item's horizontal centre, at 55% of its height
                        // below top.
                        val centerY = geometry.itemHeight * 0.55f + top
                        val height = Float.fromBits((scope.size() and 0xffffffffL).toInt())
                        val radius = scope.toPx(3.5f)
                        for (i in 0 until 40) {
                            // Particles are staggered by up to noise * 1400 ms, and any particle
                            // whose delay has not yet passed is skipped.
                            val time = (elapsed - Celebration.noise(i, 5) * 1400.0f) / 1000.0f
                            if (!(time < 0.0f)) {
                                // Directions spread over 2.4 radians, centred on a fixed base
                                // angle.
                                val angle = (Celebration.noise(i, 6) - 0.5f) * 2.4f + -1.5708f
                                val speed = (Celebration.noise(i, 7) * 0.7f + 0.9f) * height
                                val angleRadians = angle.toDouble()
                                val x = cos(angleRadians).toFloat() * speed * time + centerX
                                // The path is a parabola. Initial velocity is speed along the
                                // angle, and a constant acceleration of 1.7 * height per second
                                // squared pulls y upward in value, which moves the particle toward
                                // the bottom edge.
                                val y = 1.7f * height * 0.5f * time * time +
                                    (sin(angleRadians).toFloat() * speed * time + centerY)
                                // A particle that falls more than one radius below the bottom is
                                // dropped.
                                if (!(y > height + radius)) {
                                    // Indices 0, 3, ..., 39 draw sparkles, which is 14 of the 40
                                    // particles. The other particles draw plain circles.
                                    if (i % 3 == 0) {
                                        Celebration.drawSparkle(scope, x, y, 1.4f * radius, 1.0f)
                                    } else {
                                        val center = (x.toRawBits().toLong() shl 32) or
                                            (y.toRawBits().toLong() and 0xffffffffL)
                                        scope.drawCircle(Celebration.sparkleColor, radius, center)
                                        // A smaller circle, 0.4 of the radius, is drawn offset up
                                        // and left by 0.3 of the radius over the main circle.
                                        val highlightColor = ColorConversions.fromArgb(4294965473L)
                                        val shift = radius * 0.3f
                                        scope.drawCircle(
                                            highlightColor,
                                            radius * 0.4f,
                                            ((x - shift).toRawBits().toLong() shl 32) or
                                                ((y - shift).toRawBits().toLong() and 0xffffffffL)
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                Unit
            }
        }
    }
}
