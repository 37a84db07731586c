/*
 * Normalises raw input for a Compose state by kind: some kinds store text as is, others cap its
 * length, keep only digits, or store a Boolean.
 */
package app.admin

import androidx.compose.runtime.MutableState

/** Input handler that stores text (optionally filtered and shortened) or a flag, depending on [kind]. */
internal class InputFilterFunction(
  private val kind: Int,
  private val targetState: MutableState<Any?>,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0, 19, 20 -> targetState.value = p1 as String
      13, 16 -> targetState.value = (p1 as String).take(40)
      1, 3, 7, 22 -> targetState.value = p1 as Boolean
      // Digits are filtered before truncation, so "1a2b3" becomes "123" rather than losing
      // characters to the cap.
      10, 14, 17 -> targetState.value = (p1 as String).filter(Char::isDigit).take(9)
      11, 15, 18 -> targetState.value = (p1 as String).filter(Char::isDigit).take(4)
      12 -> targetState.value = (p1 as String).take(40)
      9 -> targetState.value =
        (p1 as String).filter {
          it.isDigit() || it == ',' || it == ' '
        }.take(400)
      2 -> targetState.value = (p1 as String).filter(Char::isDigit).take(2)
      21 -> targetState.value = (p1 as String).filter(Char::isDigit).take(4)
      4, 5, 6 -> targetState.value = (p1 as String).filter(Char::isDigit).take(7)
      // Text over 600 characters is rejected rather than cut, which leaves the previous state
      // value untouched.
      8 -> {
        val value = p1 as String
        if (value.length <= 600) targetState.value = value
      }
      else -> targetState.value = p1 as String
    }
  }
}
