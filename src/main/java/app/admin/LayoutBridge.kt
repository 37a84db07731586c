@file:JvmName("LayoutBridge")

package app.admin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Library calls whose JVM names Java can't write (a Dp or a TileMode parameter mangles them), for the Java composable
 * bodies: sizes in dp as plain floats, the same arguments as the decompiled calls otherwise.
 */
fun height(modifier: Modifier, heightDp: Float): Modifier = modifier.height(heightDp.dp)

/** Arrangement.spacedBy(dp), R8's D.l_2.g. */
fun spacedBy(spaceDp: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(spaceDp.dp)

/** PaddingValues(start, top, end, bottom) in dp, R8's D.q0_2. */
fun paddingValues(startDp: Float, topDp: Float, endDp: Float, bottomDp: Float): PaddingValues =
    PaddingValues(startDp.dp, topDp.dp, endDp.dp, bottomDp.dp)

/** Brush.horizontalGradient over [colors] (Colors), start and end at their defaults. */
fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

/** Offset(packed) boxed, as a MutableState<Offset> holds it (Java cannot construct the value class). */
fun offset(packed: Long): Any = Offset(packed)

/** Offset.plus on packed offsets (Offset's mangled member), for the Java drag handlers. */
fun offsetPlus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

/** Rect.contains of a packed offset (its mangled member), for the Java drag handlers. */
fun rectContains(rect: Rect, point: Long): Boolean = rect.contains(Offset(point))
