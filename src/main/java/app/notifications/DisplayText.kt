/*
 * Gives the app's label text four DisplayText entry points, all ending in material3 Text. The
 * @Composable one passes its few arguments straight on. The three that take a Composer and a mask
 * form a chain. The TextUnit form draws Text itself. The Color form with Long sizes packs the
 * colour into a Long and calls the all-Long form. That form hands every argument to
 * app.admin.text. JvmName with JvmMultifileClass puts these functions in the same NotificationUiKt
 * JVM class as the other files that declare that name.
 */
@file:JvmName("NotificationUiKt")
@file:JvmMultifileClass

package app.notifications

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** The app's text label: material3 Text with the arguments its screens pass. */
@Composable
fun DisplayText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) = Text(text, modifier, color, fontSize = fontSize, fontWeight = fontWeight, textAlign = textAlign, overflow = overflow, maxLines = maxLines, style = style)

/** DisplayText as the decompiled bodies call it with an explicit composer and $default mask: see app.admin.text. */
fun DisplayText(
    text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = app.admin.text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/** The same call as the Kotlin bodies write it, with the colour as a Color. */
fun DisplayText(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = DisplayText(
    text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/** The same call with the text units as TextUnit (Unspecified where the body leaves them at Text's default). */
fun DisplayText(
    text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: TextUnit, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: TextUnit,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    // A set bit in default marks an argument the caller left out, so given(bit) is true only when
    // that bit is clear. Bit n stands for the n-th parameter, counting text as 0. With default = 2
    // (0b10), given(1) is false, so modifier falls back to Modifier even when one was passed.
    fun given(bit: Int) = default and (1 shl bit) == 0
    // Each masked argument falls back to Text's own default when its bit is set. color, fontSize,
    // letterSpacing and lineHeight have no check and always pass as given. overflow is an Int
    // code: with bit 11 clear, 2 gives Ellipsis, 3 gives Visible and any other value gives Clip,
    // so overflow = 1 also clips. A null modifier or style falls back just as a set bit does.
    val content: @Composable () -> Unit = {
        Text(
            text = text,
            modifier = if (given(1) && modifier != null) modifier else Modifier,
            color = color,
            fontSize = fontSize,
            fontStyle = if (given(4)) fontStyle as FontStyle? else null,
            fontWeight = if (given(5)) fontWeight else null,
            fontFamily = if (given(6)) fontFamily else null,
            letterSpacing = letterSpacing,
            textDecoration = if (given(8)) textDecoration else null,
            textAlign = if (given(9)) textAlign as TextAlign? else null,
            lineHeight = lineHeight,
            overflow = if (given(11)) when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip } else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            onTextLayout = if (given(15)) onTextLayout else null,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }
    // Runs the content at once in the caller's composer with changed 0. Unlike TileRow, it opens
    // no restart group here, so no updateScope is registered for this call.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer, 0)
}
