package app.input

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType

/**
 * A digits field laid out over [pattern] (ScreenLambda kind 4's "GG.AA.YYYY"): each letter of the pattern takes one
 * typed digit and its other characters are put in between, so [onValueChange] gets "01.02.2000" from "01022000".
 */
@Composable
fun PatternTextField(value: String, onValueChange: (String) -> Unit, pattern: String, icon: (@Composable () -> Unit)? = null) {
    OutlinedTextField(
        value,
        { typed -> onValueChange(fillPattern(typed.filter { it.isDigit() }, pattern)) },
        Modifier.fillMaxWidth(),
        placeholder = { Text(pattern) },
        trailingIcon = icon,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
    )
}

/** [digits] put into [pattern]'s letters in order, with its separators between them; a separator only once a digit follows. */
fun fillPattern(digits: String, pattern: String): String {
    val out = StringBuilder()
    var next = 0
    for (c in pattern) {
        if (next == digits.length) break
        if (c.isLetter()) out.append(digits[next++]) else out.append(c)
    }
    return out.toString()
}
