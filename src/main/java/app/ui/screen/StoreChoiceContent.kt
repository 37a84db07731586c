/*
 * Provides composable content lambdas that all read one MutableIntState, and kind picks one of
 * four bodies. Kind 0 is the resend button text, colored by whether the counter is 0. Kinds 1 and
 * 2 are flow rows of duration and player-count chips. Any other kind is a start-match button label
 * that shows the counter. Each chip marks itself selected when its option equals the counter and
 * is given a remembered OptionSelectAction that carries its option and the same counter state.
 */
package app.ui.screen

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import app.admin.text
import app.match.MatchOptions
import app.palette.PaletteTheme
import app.ui.widgets.SelectChip
import app.ui.widgets.WidgetSizes

/**
 * invoke receives the scope, the Composer and the changed flags, in that order, and always returns
 * Unit.
 */
class StoreChoiceContent(@JvmField val counter: MutableIntState, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Composer.Empty
        val result = Unit
        val state = counter
        when (kind) {
            0 -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Skips only when the flags masked with 0x11 equal 16 and the composer is
                // skipping. For example, 16 may skip, while 0 or 17 always run the body.
                if ((flags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // Accent color when the counter is 0, muted otherwise. This matches the
                // counter-based enabled condition of the resend button that hosts this text in
                // EmailVerifyContent.
                text(
                    "Tekrar gönder",
                    null,
                    if (state.intValue == 0) PaletteTheme.accent().value.toLong() else PaletteTheme.colors().muted.value.toLong(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131066
                )
                return result
            }
            1 -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // One selectable chip per match duration
                val iterator = MatchOptions.durations.iterator()
                while (iterator.hasNext()) {
                    // Each option is read through Number, so the list may hold any numeric type.
                    // An option of 5 yields the prefix, "5" and " dk".
                    val minutes = (iterator.next() as Number).toInt()
                    val label = "\u23f1 " + minutes + " dk"
                    val chipColor = SelectChip.selectedColor
                    // A chip is selected only when the counter equals its option exactly; a
                    // counter matching no option leaves every chip unselected.
                    val selected = state.intValue == minutes
                    val impl = composer
                    // Every iteration opens a group with the same key, in list order. The action
                    // is rebuilt when its option value differs from the one stored in that slot,
                    // or on first composition.
                    impl.startReplaceGroup(-1277703689)
                    val changed = impl.changed(minutes)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        // The last argument is 4 here and 5 in the player-count body; the option
                        // value and the counter state are passed unchanged.
                        remembered = OptionSelectAction(minutes, state, 4)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endReplaceGroup()
                    SelectChip.render(label, selected, false, onClick, impl, 0, 4)
                }
                return result
            }
            2 -> {
                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                // One selectable chip per player count
                val iterator = MatchOptions.playerCounts.iterator()
                while (iterator.hasNext()) {
                    // Same pattern as the duration chips, but over MatchOptions.playerCounts, with
                    // key -1277692363 and selection mode 5.
                    val players = (iterator.next() as Number).toInt()
                    val label = "\uD83D\uDC65 " + players + " kişi"
                    val chipColor = SelectChip.selectedColor
                    val selected = state.intValue == players
                    val impl = composer
                    impl.startReplaceGroup(-1277692363)
                    val changed = impl.changed(players)
                    var remembered = impl.rememberedValue()
                    if (changed || remembered === empty) {
                        remembered = OptionSelectAction(players, state, 5)
                        impl.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.endReplaceGroup()
                    SelectChip.render(label, selected, false, onClick, impl, 0, 4)
                }
                return result
            }
            else -> {
                val buttonScope = p1 as RowScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return result
                    }
                }
                val padding = WidgetSizes.buttonPadding
                val intState = state
                text(
                    "Maçı başlat (" + intState.intValue + "v" + intState.intValue + ")",
                    null,
                    Color.White.value.toLong(),
                    0L,
                    null,
                    FontWeight.Bold,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196992,
                    0,
                    131034
                )
                return result
            }
        }
    }
}
