package app.ui.screen

import app.match.MatchOptions
import app.palette.PaletteTheme
import app.ui.widgets.SelectChip
import app.ui.widgets.WidgetSizes
import app.util.Outlined

/**
 * Runs one of four bodies picked by kind: 0 draws the resend button text, 1 the duration chips, 2
 * the player-count chips, any other value the start-match button. counter is read as an Int state
 * in every branch.
 */
class StoreChoiceContent(@JvmField val counter: Z.b0_2, @JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val empty = Z.l_2.a
        val result = Unit
        val state = counter
        when (kind) {
            0 -> {
                val buttonScope = p1 as D.x0_2
                val composer = p2 as Z.m_2
                val flags = (p3 as Number).toInt()
                // Masking with 0x11 keeps bits 0 and 4. The early return is possible only when bit
                // 4 is set and bit 0 is clear: flags 16 or 18 qualify, but 17 does not.
                if ((flags and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return result
                    }
                }
                // The text turns accent only while the counter reads 0, the same test that enables
                // the resend button. Loading can still disable that button while the text stays
                // accent.
                g1.v_2.h(
                    "Tekrar gönder",
                    null,
                    if ((state as Z.i0_2).d() == 0) PaletteTheme.accent() else PaletteTheme.colors().muted,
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
                val flowRowScope = p1 as D.a0_2
                val composer = p2 as Z.m_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return result
                    }
                }
                // One selectable chip per match duration
                val iterator = MatchOptions.durations.iterator()
                while (iterator.hasNext()) {
                    val minutes = (iterator.next() as Number).toInt()
                    val label = Outlined.concatInt(minutes, "\u23f1 ", " dk")
                    val chipColor = SelectChip.selectedColor
                    // A chip is selected when the state equals its value. If the state holds a
                    // value not in durations, no chip is selected.
                    val selected = (state as Z.i0_2).d() == minutes
                    val impl = composer as Z.r_2
                    impl.b0(-1277703689)
                    val changed = impl.d(minutes)
                    var remembered = impl.P()
                    // The click action is rebuilt only when minutes changes or nothing is stored
                    // yet. The state is not compared, so the stored action keeps the state it was
                    // built with.
                    if (changed || remembered === empty) {
                        remembered = OptionSelectAction(minutes, state, 4)
                        impl.m0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.p(false)
                    SelectChip.render(label, selected, false, onClick, impl, 0, 4)
                }
                return result
            }
            2 -> {
                val flowRowScope = p1 as D.a0_2
                val composer = p2 as Z.m_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return result
                    }
                }
                // One selectable chip per player count
                val iterator = MatchOptions.playerCounts.iterator()
                while (iterator.hasNext()) {
                    val players = (iterator.next() as Number).toInt()
                    val label = Outlined.concatInt(players, "\uD83D\uDC65 ", " kişi")
                    val chipColor = SelectChip.selectedColor
                    val selected = (state as Z.i0_2).d() == players
                    val impl = composer as Z.r_2
                    impl.b0(-1277692363)
                    val changed = impl.d(players)
                    var remembered = impl.P()
                    if (changed || remembered === empty) {
                        // This is built like the duration action, but with 5 where that one passes
                        // 4.
                        remembered = OptionSelectAction(players, state, 5)
                        impl.m0(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    impl.p(false)
                    SelectChip.render(label, selected, false, onClick, impl, 0, 4)
                }
                return result
            }
            else -> {
                val buttonScope = p1 as D.x0_2
                val composer = p2 as Z.m_2
                val flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16) {
                    val impl = composer as Z.r_2
                    if (impl.D()) {
                        impl.V()
                        return result
                    }
                }
                val padding = WidgetSizes.buttonPadding
                val intState = state as Z.i0_2
                // Both numbers in the label come from the same state read twice, so the two sides
                // show the same count.
                g1.v_2.h(
                    Outlined.concatTwoInts("Maçı başlat (", intState.d(), "v", intState.d(), ")"),
                    null,
                    s0.s_2.d,
                    0L,
                    null,
                    Z0.k_2.q,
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
