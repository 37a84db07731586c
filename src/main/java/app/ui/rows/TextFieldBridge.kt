/*
 * Shows a material3 OutlinedTextField for a String value, taking every argument flat together with
 * a default bitmask. Each bit set in the mask discards the matching argument and uses the field's
 * own default instead. A nullable argument that is null also falls back to that default, even when
 * its bit is clear. The finished field is a composable lambda, called directly with the supplied
 * composer and a changed value of 0.
 */
package app.ui.rows

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

/**
 * material3 OutlinedTextField(String) for the decompiled bodies, with the same arguments and $default mask
 * as their calls: a set mask bit leaves that argument at the field's default; slots are composable lambdas.
 */
@Suppress("UNCHECKED_CAST")
fun textField(
    value: String,
    onValueChange: Function1<*, *>,
    modifier: Modifier?,
    enabled: Boolean,
    readOnly: Boolean,
    textStyle: TextStyle?,
    label: Any?,
    placeholder: Any?,
    leadingIcon: Any?,
    trailingIcon: Any?,
    prefix: Any?,
    suffix: Any?,
    supportingText: Any?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions?,
    keyboardActions: KeyboardActions?,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    interactionSource: MutableInteractionSource?,
    shape: Shape?,
    colors: TextFieldColors?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    changed2: Int,
    default: Int,
) {
    // The bit test is (default and mask) == 0, since infix and binds tighter than ==. For example,
    // default = 4 sets bit 2, so given(2) is false and modifier falls back to Modifier while
    // given(3) stays true.
    fun given(bit: Int) = default and (1 shl bit) == 0
    // Casts a slot argument to a nullable composable lambda when its bit is clear; a set bit
    // yields null, which leaves that label, icon, prefix, suffix or supporting text out of the
    // field entirely.
    fun slot(bit: Int, content: Any?) = if (given(bit)) content as (@Composable () -> Unit)? else null
    // maxLines derives from singleLine when bit 18 is set. With bit 17 clear and singleLine true
    // it becomes 1; otherwise it becomes Int.MAX_VALUE.
    val field: @Composable () -> Unit = {
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange as (String) -> Unit,
            modifier = if (given(2) && modifier != null) modifier else Modifier,
            enabled = if (given(3)) enabled else true,
            readOnly = if (given(4)) readOnly else false,
            textStyle = if (given(5) && textStyle != null) textStyle else LocalTextStyle.current,
            label = slot(6, label),
            placeholder = slot(7, placeholder),
            leadingIcon = slot(8, leadingIcon),
            trailingIcon = slot(9, trailingIcon),
            prefix = slot(10, prefix),
            suffix = slot(11, suffix),
            supportingText = slot(12, supportingText),
            isError = given(13) && isError,
            visualTransformation = if (given(14) && visualTransformation != null) visualTransformation else VisualTransformation.None,
            keyboardOptions = if (given(15) && keyboardOptions != null) keyboardOptions else KeyboardOptions.Default,
            keyboardActions = if (given(16) && keyboardActions != null) keyboardActions else KeyboardActions.Default,
            singleLine = given(17) && singleLine,
            maxLines = if (given(18)) maxLines else if (given(17) && singleLine) 1 else Int.MAX_VALUE,
            minLines = if (given(19)) minLines else 1,
            interactionSource = if (given(20)) interactionSource else null,
            shape = if (given(21) && shape != null) shape else OutlinedTextFieldDefaults.shape,
            colors = if (given(22) && colors != null) colors else OutlinedTextFieldDefaults.colors(),
        )
    }
    (field as (Composer, Int) -> Unit).invoke(composer, 0)
}
