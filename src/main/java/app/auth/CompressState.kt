/*
 * Filters raw values coming from input callbacks before writing them into one Compose
 * MutableState, and the integer kind fixes which rule an instance applies. Text kinds trim, cut to
 * a maximum length, reject over-long input by leaving the old value, or keep only digits (some
 * also keep commas and dots) before cutting. Other kinds store a Float, Boolean or Uri as given,
 * or clear the state. Each branch casts p1 with `as`, so a value of the wrong type for the kind
 * throws ClassCastException instead of being stored.
 */
package app.auth

import android.net.Uri
import app.admin.AnalyticsState
import app.admin.listSize
import app.room.DisposeAction
import com.pelvalin.app.data.net.AnalizKisi

// Shared callback for input fields and state holders; kind selects the filter applied before storing.
class CompressState(val kind: Int, val state: androidx.compose.runtime.MutableState<Any?>) : (Any?) -> Any? {
    /**
     * Returns Unit for every kind except 3 and 12, which return early with their own value.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val s = p1 as String
                // Trimming happens before the cut, so leading spaces do not use up the
                // 254-character limit: "  abc " is stored as "abc".
                val clean = s.trim().take(254)
                state.value = clean
            }
            1 -> {
                val s = p1 as String
                // Input that is too long is cut, not refused: pasting 80 characters keeps the
                // first 72.
                state.value = s.take(72)
            }
            2 -> {
                val s = p1 as String
                // Input over the limit is dropped whole, so the state keeps its previous value and
                // typing a 501st character has no effect.
                if (s.length <= 500) {
                    state.value = s
                }
            }
            3 -> {
                // Returns a new DisposeAction over the same state without changing the state.
                return DisposeAction(0, state)
            }
            4 -> {
                val f = p1 as Float
                state.value = f
            }
            5 -> {
                val s = p1 as String
                state.value = s.trim().take(254)
            }
            6 -> {
                val v = p1 as String
                // Only a string of at most six characters that are all digits is stored, so "12a"
                // or "1234567" leaves the old value; an empty string passes, because all() is true
                // on an empty sequence.
                if (v.length <= 6 && v.all { it.isDigit() }) {
                    state.value = v
                }
            }
            7 -> {
                val s = p1 as String
                state.value = s.take(200)
            }
            8 -> {
                val s = p1 as String
                state.value = s
            }
            9 -> {
                val s = p1 as String
                state.value = s
            }
            10 -> {
                val s = p1 as String
                state.value = s
            }
            11 -> {
                // Ignores p1 and clears the state.
                state.value = null
            }
            12 -> {
                val kisi = p1 as AnalizKisi
                // Builds a string key and leaves the state unchanged; the state must hold an
                // AnalyticsState. With listSize 3 and userId 42 the result is "3-42".
                return "${(state.value as AnalyticsState).listSize}-${kisi.userId}"
            }
            13 -> {
                val s = p1 as String
                state.value = s.take(25)
            }
            14 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                // Non-digits are removed before the cut, so "12-34 567 8" becomes "12345678" and
                // is stored as "1234567".
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                state.value = target.toString().take(7)
            }
            15 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                state.value = target.toString().take(2)
            }
            16 -> {
                val uri = p1 as Uri
                state.value = uri
            }
            17 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                state.value = target.toString().take(7)
            }
            18 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                // Commas and dots are kept so a decimal can be typed: "12,50 TL" becomes "12,50",
                // which already fits the five-character cut.
                for (ch in s) { if (ch.isDigit() || ch == ',' || ch == '.') target.append(ch) }
                state.value = target.toString().take(5)
            }
            19 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                state.value = target.toString().take(5)
            }
            20 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit() || ch == ',' || ch == '.') target.append(ch) }
                // Same filter as kind 18, with a nine-character cut: "1.234.567,89" keeps its
                // first nine characters, "1.234.567".
                state.value = target.toString().take(9)
            }
            21 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                state.value = target.toString().take(2)
            }
            22 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            23 -> {
                val s = p1 as String
                state.value = s.take(40)
            }
            24 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            25 -> {
                val s = p1 as String
                val builder = StringBuilder()
                val target = builder
                for (ch in s) { if (ch.isDigit()) target.append(ch) }
                // Keeps at most two digits: "a1b2c3" gives "12".
                val d = target.toString().take(2)
                state.value = d
            }
            26 -> {
                val b1 = p1 as Boolean
                state.value = b1
            }
            27 -> {
                val s = p1 as String
                if (s.length <= 500) {
                    state.value = s
                }
            }
            28 -> {
                val s = p1 as String
                if (s.length <= 200) {
                    state.value = s
                }
            }
            else -> {
                // Any kind not listed above, including a negative one, keeps digits only and cuts
                // them to four: "a1b2c3d4e5" becomes "1234".
                val s = p1 as String
                val acc = StringBuilder()
                for (ch in s) { if (ch.isDigit()) acc.append(ch) }
                val h = acc.toString().take(4)
                state.value = h
            }
        }
        return Unit
    }
}
