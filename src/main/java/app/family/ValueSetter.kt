/*
 * Applies one of many input handlers to a shared MutableState, picked by the kind fixed at
 * construction. Most kinds filter, truncate or length-check a String, Boolean, size or item before
 * storing it. Some instead read the state to configure a player view or fill a lazy list, and one
 * invokes a stored callback. Rejected input returns without writing, so the previous value stays.
 */
package app.family

import androidx.compose.runtime.MutableState
import app.chat.themes
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.IntSize
import app.login.composableAs
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.game.ui.segmentColors
import com.pelvalin.app.data.net.MomentDto

// Callback that writes a new value into a remembered state; kind selects how the input is handled.
class ValueSetter(
  val kind: Int,
  val state: MutableState<Any?>
) : kotlin.jvm.functions.Function1<Any?, Unit> {

  override operator fun invoke(it: Any?) {
    when (kind) {
      // Reads the state as a Boolean to pick the player's resize mode; the state itself is not
      // written.
      0 -> { val e = it as androidx.media3.ui.PlayerView; e.setResizeMode(if (!(state.value as Boolean)) 4 else 0) }
      1 -> {
        // list content: an empty-state item, or one item per entry
        val i = it as androidx.compose.foundation.lazy.LazyListScope
        val list = state.value as List<MomentDto>?
        when {
          // A null list and an empty list get different cached placeholder contents, so the two
          // cases look different.
          list == null -> i.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ProfileComposableCache.profileLambda1))
          list.isEmpty() -> i.item(content = composableAs<@Composable LazyItemScope.() -> Unit>(ProfileComposableCache.profileLambda2))
          else -> i.items(list.size, null, { null }, composableAs<@Composable LazyItemScope.(Int) -> Unit>(composableLambdaInstance(1001114728, true, MomentListItemContent(0, list))))
        }
      }
      // Truncates instead of rejecting: a 350-character paste keeps its first 300.
      2 -> state.value = (it as String).take(300)
      3 -> state.value = it
      // Rejects instead of truncating: a 401-character edit is dropped and the old text stays.
      4 -> { val s = it as String; if (s.length <= 400) state.value = s }
      5 -> { val s = it as String; if (s.length <= 200) { AvatarGradients; state.value = s } }
      6 -> { val s = it as String; if (s.length <= 1000) { AvatarGradients; state.value = s } }
      7 -> { val s = it as String; AvatarGradients; state.value = s }
      8 -> { val b = it as Boolean; AvatarGradients; state.value = b }
      9 -> { val b = it as Boolean; AvatarGradients; state.value = b }
      10 -> {
        val p = it as coil.compose.AsyncImagePainter.State.Success
        val d = p.painter.intrinsicSize
        val a = d.width
        val r = d.height
        // Stores width divided by height, clamped to 0.5..2, so a 1200x300 image gives 4 and
        // stores 2; zero, negative or NaN sizes fail the check and leave the state alone.
        if (a > 0f && r > 0f) { AvatarGradients; state.value = (a / r).coerceIn(0.5f, 2f) }
      }
      11 -> { val n = it as MomentDto; state.value = n }
      12 -> { val a = (it as IntSize); state.value = a }
      // Here the state holds a callback; the argument is ignored.
      13 -> (state.value as kotlin.jvm.functions.Function0<*>).invoke()
      14 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch)) sb.append(ch) }
        // Keeps only digits, then caps at 12: "a1b2-3" becomes "123".
        state.value = sb.toString().take(12)
      }
      15 -> state.value = it
      16 -> state.value = it
      17 -> state.value = (it as String).take(80)
      18 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        // Also keeps '+' and spaces and caps at 18, so "+1 (555)" becomes "+1 555".
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch) || ch == '+' || ch == ' ') sb.append(ch) }
        state.value = sb.toString().take(18)
      }
      19 -> state.value = it
      20 -> {
        val raw = it as String; val sb = StringBuilder(); val n = raw.length
        for (p in 0 until n) { val ch = raw[p]; if (Character.isDigit(ch)) sb.append(ch) }
        state.value = sb.toString().take(11)
      }
      21 -> state.value = it
      22 -> { val s = it as String; segmentColors; state.value = s }
      // Any non-digit drops the whole edit, unlike the filtering in kind 14; digit strings up to
      // 12 long, the empty string included, are stored.
      23 -> { val t = it as String; for (p in 0 until t.length) if (!Character.isDigit(t[p])) return; if (t.length <= 12) state.value = t }
      24 -> { val t = it as String; for (p in 0 until t.length) if (!Character.isDigit(t[p])) return; if (t.length <= 12) state.value = t }
      25 -> state.value = it
      26 -> state.value = it
      27 -> {
        val t = it as String
        // Counts code points, so a surrogate-pair emoji counts once toward 35; newlines then
        // become spaces before storing.
        if (t.codePointCount(0, t.length) <= 35) {
          val singleLine = t.replace("\n", " ")
          themes
          state.value = singleLine
        }
      }
      else -> state.value = (it as Int) == 1
    }
  }
}
