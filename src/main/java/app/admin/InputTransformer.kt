/*
 * Applies one input rule, chosen by kind, to a raw field value and writes the result into a
 * Compose state. Some text kinds cut the input to a length, and others refuse input that is too
 * long, so the state keeps its previous value. Digit kinds drop every non-digit character, and
 * flag kinds store the Boolean unchanged.
 */
package app.admin

import androidx.compose.runtime.MutableState

/**
 * For text kinds raw must be a String and for flag kinds a Boolean; otherwise the cast throws
 * ClassCastException.
 */
class InputTransformer(val kind: Int, val target: MutableState<Any?>) : Function1<Any?, Unit> {
    override fun invoke(raw: Any?) {
        when (kind) {
            0 -> {
                val s = raw as String
                // Input over 200 characters is dropped and the earlier value stays, unlike the
                // kinds that cut with take.
                if (s.length <= 200) target.value = s
            }

            1 -> {
                val s = raw as String
                // The value is uppercased only when it has at most 12 characters: "ab1" becomes
                // "AB1", and a 13th character is refused.
                if (s.length <= 12) target.value = s.uppercase()
            }

            2 -> {
                target.value = (raw as String).filter { it.isDigit() }.take(9)
            }

            3 -> {
                val s = raw as String
                if (s.length <= 200) target.value = s
            }

            4 -> {
                target.value = raw as Boolean
            }

            5 -> {
                target.value = raw as Boolean
            }

            6 -> {
                target.value = raw as Boolean
            }

            7 -> {
                target.value = (raw as String).take(500)
            }

            8 -> {
                target.value = (raw as String).take(200)
            }

            9 -> {
                target.value = (raw as String).take(80)
            }

            10 -> {
                target.value = (raw as String).take(40)
            }

            11 -> {
                // Leading zeros are removed before the 9-digit cap, so "0012a3" becomes "123" and
                // input of only zeros becomes empty.
                target.value = (raw as String).filter { it.isDigit() }.trimStart('0').take(9)
            }

            12 -> {
                // Line breaks become spaces so the value stays on one line, and then it is cut to
                // 200 characters.
                target.value = (raw as String).replace('\r', ' ').replace('\n', ' ').take(200)
            }

            13 -> {
                target.value = (raw as String).filter { it.isDigit() }.take(3)
            }

            14 -> {
                target.value = (raw as String).filter { it.isDigit() }.take(3)
            }

            15 -> {
                target.value = (raw as String).filter { it.isDigit() }.take(3)
            }

            16 -> {
                target.value = raw as Boolean
            }

            17 -> {
                target.value = (raw as String).filter { it.isDigit() }.take(15)
            }

            18 -> {
                target.value = (raw as String).take(60)
            }

            19 -> {
                target.value = raw as String
            }

            20 -> {
                target.value = (raw as String).take(80)
            }

            21 -> {
                target.value = (raw as String).take(30)
            }

            22 -> {
                target.value = raw as Boolean
            }

            23 -> {
                target.value = raw as String
            }

            24 -> {
                target.value = raw as String
            }

            25 -> {
                target.value = raw as String
            }

            26 -> {
                target.value = (raw as String).take(30)
            }

            27 -> {
                target.value = raw as String
            }

            28 -> {
                target.value = raw as String
            }

            else -> {
                // Any kind not listed above falls here and expects a Boolean.
                target.value = raw as Boolean
            }

        }
    }
}
