/*
 * Serves as one callback that stores an incoming value into a Compose state. The kind chooses the
 * cast, the text limit or the layout position derived first, while the last branch instead reads
 * the state.
 */
package app.room3

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.positionInRoot
import com.pelvalin.app.data.net.OkeySeatView
import kotlin.math.roundToInt

/**
 * Truncating kinds (1 to 60 chars, 10 and 11 to 22) always store. Kinds 5, 6, 7, 12, 13 and 15
 * drop over-long text and keep the old state, and 15 also strips non-alphanumerics, so "ab-1"
 * becomes "ab1". Kind 22 stores the center: position (100, 200) with size 40x60 gives (120, 230).
 * Unlisted kinds apply the stored Offset as layer translation and scale by 1.12 when it is
 * nonzero. A value of the wrong type throws ClassCastException.
 */
class FieldUpdater(private val kind: Int, private val state: MutableState<Any?>) : (Any?) -> Unit { override fun invoke(value: Any?) { when (kind) { 0 -> state.value = value as LayoutCoordinates; 1 -> state.value = (value as String).take(60); 2 -> state.value = value as Long; 3 -> state.value = (value as LayoutCoordinates).positionInRoot(); 4 -> state.value = (value as LayoutCoordinates).boundsInRoot().center; 5 -> { val text = value as String; if (text.length <= 40) state.value = text }; 6 -> { val text = value as String; if (text.length <= 12) state.value = text }; 7 -> { val text = value as String; if (text.length <= 200) state.value = text }; 8 -> state.value = (value as LayoutCoordinates).boundsInRoot().bottom.roundToInt(); 9 -> state.value = value as Boolean; 10 -> state.value = (value as String).take(22); 11 -> state.value = (value as String).take(22); 12 -> { val text = value as String; if (text.length <= 300) state.value = text }; 13 -> { val text = value as String; if (text.length <= 120) state.value = text }; 14 -> state.value = value as Boolean; 15 -> { val text = value as String; if (text.length <= 12) state.value = text.filter { it.isLetterOrDigit() } }; 16 -> state.value = value as Boolean; 17 -> state.value = value as Boolean; 18 -> state.value = value as Boolean; 19 -> state.value = value as Boolean; 20 -> state.value = value as Boolean; 21 -> state.value = value as OkeySeatView; 22 -> { val coordinates = value as LayoutCoordinates; state.value = coordinates.positionInRoot() + Offset(coordinates.size.width / 2f, coordinates.size.height / 2f) }; else -> { val layer = value as GraphicsLayerScope; layer.translationX = (state.value as Offset).x; layer.translationY = (state.value as Offset).y; if (state.value as Offset != Offset.Zero) { layer.scaleX = 1.12f; layer.scaleY = 1.12f } } } } }
