package app.family

import androidx.compose.runtime.MutableState
import app.chat.MessengerScreens
import app.game.ui.segmentColors
import com.pelvalin.app.data.net.MomentDto

// Callback that writes a new value into a remembered state; kind selects how the input is handled.
class ValueSetter(
  val kind: Int,
  val state: MutableState<Any?>
) : kotlin.jvm.functions.Function1<Any?, Unit> {

  /**
   * Unmatched kinds expect an Int and store whether it equals 1.
   */
  override operator fun invoke(it: Any?) {
    when (kind) {
      0 -> { val e = it as m3.E_2; e.setResizeMode(if (!(state.value as Boolean)) 4 else 0) }
      1 -> {
        // list content: an empty-state item, or one item per entry
        val i = it as E.i_2
        val list = state.value as List<MomentDto>?
        when {
          // A null list and an empty list get different placeholder content.
          list == null -> E.i_2.e0(i, null, ProfileComposableCache.profileLambda1, 3)
          list.isEmpty() -> E.i_2.e0(i, null, ProfileComposableCache.profileLambda2, 3)
          else -> E.i_2.g0(i, list.size, null, h0.d_2(1001114728, MomentListItemContent(0, list), true), 6)
        }
      }
      2 -> state.value = n7.o.D0(300, it as String)
      3 -> state.value = it
      // Longer input is dropped and the previous value is kept, not truncated.
      4 -> { val s = it as String; if (s.length <= 400) state.value = s }
      5 -> { val s = it as String; if (s.length <= 200) { AvatarGradients; state.value = s } }
      6 -> { val s = it as String; if (s.length <= 1000) { AvatarGradients; state.value = s } }
      7 -> { val s = it as String; AvatarGradients; state.value = s }
      8 -> { val b = it as Boolean; AvatarGradients; state.value = b }
      9 -> { val b = it as Boolean; AvatarGradients; state.value = b }
      10 -> {
        val p = it as A3.h_2
        val d = p.a.h()
        val a = Float.fromBits((d shr 32).toInt())
        val r = Float.fromBits(d.toInt())
        // Both halves must be positive, so the ratio is never from a zero or negative value; 300f
        // and 150f give 2.0.
        if (a > 0f && r > 0f) { AvatarGradients; state.value = L4.b_2.w(a / r, 0.5f, 2f) }
      }
      11 -> { val n = it as MomentDto; state.value = n }
      12 -> { val a = (it as h1.l_2).a; state.value = h1.l_2(a) }
      // The argument is ignored; the stored callback is run instead.
      13 -> (state.value as kotlin.jvm.functions.Function0<*>).invoke()
      14 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        // Only digits are kept, so "(555) 12-34" becomes "5551234".
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch)) sb.append(ch) }
        state.value = n7.o.D0(12, sb.toString())
      }
      15 -> state.value = it
      16 -> state.value = it
      17 -> state.value = n7.o.D0(80, it as String)
      18 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        // Digits, plus and space are kept, so "+90 (555)" becomes "+90 555".
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch) || ch == '+' || ch == ' ') sb.append(ch) }
        state.value = n7.o.D0(18, sb.toString())
      }
      19 -> state.value = it
      20 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch)) sb.append(ch) }
        state.value = n7.o.D0(11, sb.toString())
      }
      21 -> state.value = it
      22 -> { val s = it as String; segmentColors; state.value = s }
      // Any non-digit rejects the whole input, as does more than 12 digits.
      23 -> { val t = it as String; for (p in 0 until t.length) if (!Character.isDigit(t[p])) return; if (t.length <= 12) state.value = t }
      24 -> { val t = it as String; for (p in 0 until t.length) if (!Character.isDigit(t[p])) return; if (t.length <= 12) state.value = t }
      25 -> state.value = it
      26 -> state.value = it
      27 -> {
        val t = it as String
        // Code points are counted, so an emoji made of a surrogate pair counts as one.
        if (t.codePointCount(0, t.length) <= 35) {
          val singleLine = n7.v_2.T(t, "\n", " ")
          app.chat.themes
          state.value = singleLine
        }
      }
      else -> state.value = (it as Int) == 1
    }
  }
}
