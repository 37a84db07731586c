@file:OptIn(InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.agency

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.login.ComposeCalls
import app.notifications.DisplayText
import app.palette.PaletteTheme

/**
 * kind picks the body: 0 and 2 cast p1 to RowScope, 1 and 3 to LazyItemScope, and any other value to
 * Function2. A wrong argument type throws ClassCastException.
 */
internal class AgencyContentLambda(val text: String?, val kind: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as RowScope
                val p2 = p2 as Composer
                val p3 = (p3 as Number).toInt()
                // The text is skipped only when p3 masked with 0x11 is exactly 0x10 and the composer is
                // skipping. In that case skipToGroupEnd() runs and nothing else is drawn.
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                } else {
                    p2.skipToGroupEnd()
                    return Unit
                }
                DisplayText(
                    "Kaydet",
                    null,
                    if (text == null) PaletteTheme.accent else PaletteTheme.palette.onAccent,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p2,
                    6,
                    0,
                    131066,
                )
            }

            1 -> {
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                } else {
                    p2.skipToGroupEnd()
                    return Unit
                }
                val color = PaletteTheme.primaryColor
                // Text style taken from the current typography
                val style = (p2.consume(ComposeCalls.localTypography()) as Typography).labelMedium
                DisplayText(
                    text!!,
                    null,
                    color,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    style,
                    p2,
                    384,
                    0,
                    65530,
                )
            }

            2 -> {
                val p1 = p1 as RowScope
                val p2 = p2 as Composer
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                } else {
                    p2.skipToGroupEnd()
                    return Unit
                }
                DisplayText(
                    text!!,
                    null,
                    PaletteTheme.palette.secondaryText,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    p2,
                    0,
                    0,
                    131066,
                )
            }

            3 -> {
                val p1 = p1 as LazyItemScope
                val p2 = p2 as Composer
                val p3 = (p3 as Number).toInt()
                if ((p3 and 0x11) != 0x10 || !p2.skipping) {
                } else {
                    p2.skipToGroupEnd()
                    return Unit
                }
                // The same shape goes to the clip and the border, so changing it affects both.
                val shape = RoundedCornerShape(7.0f.dp)
                val color = PaletteTheme.palette.text
                val fontSize = 13.sp
                val fullWidth = Modifier.fillMaxWidth(1.0f)
                // padding is used for the horizontal inset and again for the inner padding.
                val padding = 8.0f
                val modifier = fullWidth.padding(horizontal = padding.dp)
                    .clip(shape)
                    .background(PaletteTheme.palette.surfaceHigh)
                    .border(1.0f.dp, PaletteTheme.palette.outline, shape)
                    .padding(padding.dp)
                DisplayText(
                    text!!,
                    modifier,
                    color,
                    fontSize,
                    null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null,
                    p2,
                    3072,
                    0,
                    131056,
                )
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val p1 = p1 as Function2<Composer, Int, Unit>
                val p2 = p2 as Composer
                val p3 = (p3 as Number).toInt()
                // The 4 or 2 from changedInstance(p1) is added only when bits 0x6 of p3 are clear. For example,
                // p3 = 0 with h true gives changed = 4.
                val changed = if (p3 and 6 == 0) p3 or (if (p2.changedInstance(p1)) 4 else 2) else p3
                // The content is drawn unless changed masked with 0x13 equals 0x12 and the composer
                // is skipping.
                if (changed and 0x13 != 0x12 || !p2.skipping) {
                    // Box layout node holding the placeholder and the inner content
                    val measurePolicy = ComposeCalls.boxMeasurePolicy(Alignment.CenterStart, false)
                    val compositeKeyHash = p2.compositeKeyHashCode.hashCode()
                    val composer = p2
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = ComposeCalls.materializeModifier(p2, Modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    // createNode runs while inserting, and useNode otherwise.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(p2).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(p2).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only while inserting or when the remembered value
                    // differs from it.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        run { composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setKeyHash) }
                    }
                    Updater<ComposeUiNode>(p2).set(modifier, ComposeUiNode.SetModifier)
                    composer.startReplaceGroup(-372874221)
                    // text!! throws NullPointerException if text is null for this kind. The
                    // placeholder is drawn only for an empty string.
                    if (text!!.length == 0) {
                        DisplayText(
                            "Bir şeyler yaz...",
                            null,
                            Color.White.copy(alpha = 0.5f),
                            17.sp,
                            null, null, null, TextUnit.Unspecified, null, null, TextUnit.Unspecified, 0, false, 0, 0, null, null,
                            p2,
                            3462,
                            0,
                            131058,
                        )
                    }
                    composer.endReplaceGroup()
                    // Only the mask 14 bits are passed on. For example, changed = 0x16 gives 6.
                    p1(p2, changed and 14)
                    composer.endNode()
                } else {
                    p2.skipToGroupEnd()
                }
            }
        }
    }
}
