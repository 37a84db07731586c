/*
 * Applies an edited value to one MutableState, with the Int kind choosing how the input is cast,
 * filtered or capped before it is stored. Each kind casts the argument to String or Boolean, so a
 * value of the wrong type throws ClassCastException. The function returns Unit whenever it
 * finishes.
 */
package app.admin

import androidx.compose.runtime.MutableState
import app.assistant.ProfileStore

internal class FieldUpdateLambda(private val kind: Int, private val target: MutableState<Any?>) :
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val value = p1
        when (kind) {
            // Keeps only digits, commas and spaces, then caps at 60 characters: "1a2, 3b" becomes
            // "12, 3".
            0 -> target.value = (value as String).filter { c -> c.isDigit() || c == ',' || c == ' ' }.take(60)
            1 -> target.value = value as String
            2 -> target.value = value as String
            3 -> target.value = value as String
            4 -> target.value = value as String
            5 -> target.value = value as Boolean
            6 -> target.value = (value as String).filter { it.isDigit() }.take(9)
            7 -> target.value = (value as String).filter { it.isDigit() }.take(9)
            8 -> target.value = (value as String).take(200)
            9 -> target.value = value as Boolean
            10 -> target.value = (value as String).take(500)
            11 -> target.value = (value as String).take(80)
            12 -> target.value = (value as String).take(6)
            13 -> {
                val text = value as String
                // Input containing any non-digit is dropped whole and the previous value stays;
                // all-digit text is capped at 6.
                val digitsOnly = text.all { it.isDigit() }
                if (digitsOnly) { target.value = text.take(6) }
            }

            14 -> target.value = (value as String).take(40)
            15 -> target.value = (value as String).take(500)
            16 -> target.value = (value as String).take(6)
            17 -> {
                val text = value as String
                target.value = text.take(14)
                // Non-blank text is also trimmed, capped at 14 and written to the stored profile's
                // honorific; blank text updates only the field.
                if (text.isNotBlank()) ProfileStore.saveProfile(
                    ProfileStore.getProfile().copy(honorific = text.trim().take(14))
                )
            }
            18 -> target.value = (value as String).take(14)
            19 -> {
                val digits = (value as String).filter { it.isDigit() }.take(4)
                // Keeps up to 4 digits and puts a dot after the second once there are three or
                // more: "1234" gives "12.34", "123" gives "12.3", and "12" stays "12".
                val fmt = if (digits.length > 2) digits.take(2) + "." + digits.drop(2) else digits
                target.value = fmt
            }
            20 -> target.value = (value as String).take(160)
            21 -> target.value = (value as String).take(200)
            // Unlike the take() branches, these kinds reject over-long input outright and keep the
            // old value instead of truncating it.
            22 -> if ((value as String).length <= 500) { target.value = value }
            23 -> if ((value as String).length <= 120) { target.value = value }
            24 -> target.value = (value as String).take(300)
            25 -> if ((value as String).length <= 24) { target.value = value }
            // Input of up to 5 characters is accepted and stored upper-cased.
            26 -> if ((value as String).length <= 5) { target.value = value.uppercase() }
            27 -> if ((value as String).length <= 200) { target.value = value }
            28 -> if ((value as String).length <= 200) { target.value = value }
            else -> if ((value as String).length <= 200) { target.value = value }
        }
        return Unit
    }
}
