/*
 * Composes one leaderboard card of the home row, chosen by kind. Kind 0 shows the monthly
 * leaderboard titled "Popüler" in the accent colour. Any other kind shows the gender leaderboard
 * titled "Refah" in the palette's gold. Both read their list from the shared CylaRaUiState, keep
 * an EarningsActionRef per navigator for the card's own click, and pass onItemClick through for
 * entries. HomeContent adds kind 0 only when the monthly list is non-empty and kind 1 only when
 * the gender list is non-empty, giving both the same onItemClick.
 */
package app.cylara.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.dealer.EarningsActionRef;
import app.nav.AppNavigator;
import app.palette.PaletteTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaderboardSection implements Function2 {

    public final int kind;
    public final AppNavigator navigator;
    public final Function1 onItemClick;
    public final State state;

    public LeaderboardSection(AppNavigator navigator, Function1 onItemClick, State state, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.onItemClick = onItemClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit result = Unit.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Object sentinel = Composer.Companion.getEmpty();
        State stateProp = this.state;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                // Drawn unless the low two flag bits equal 2 while the composer is skipping.
                if ((((Number) b).intValue() & 3) != 2 || !composer.getSkipping()) {
                    List palettes = app.feature.ComposeWidgetsKt.getGradientPalette();
                    // Reading the State value during composition ties this card to the state, so a
                    // new monthly list recomposes it.
                    List items = ((CylaRaUiState) stateProp.getValue()).getMonthlyLeaderboard();
                    long accent = PaletteTheme.getAccent();

                    Composer impl = composer;
                    impl.startReplaceGroup(-1229691010);
                    AppNavigator nav = this.navigator;
                    // The card-level click object is rebuilt only when the navigator differs or
                    // the slot still holds the empty sentinel. It uses reference kind 28 here and
                    // 29 in the other branch.
                    boolean changed = impl.changed(nav);
                    Object value = impl.rememberedValue();
                    if (changed || value == sentinel) {
                        value = new EarningsActionRef(nav, 28);
                        impl.updateRememberedValue(value);
                    }
                    impl.endReplaceGroup();

                                        Function0 callback = (Function0) value;
                    // Both cards are fixed at 112 dp wide.
                    Modifier modifier = RoomComposablesKt.widthDp(modifierCompanion, 112);
                    // Passes the title, entries, colour, card click, item click and modifier to
                    // the LeaderboardSection composable, which RoomSectionContent also calls again
                    // on restart.
                    RoomComposablesKt.LeaderboardSection("\uD83C\uDF81 Popüler", items, accent, callback, this.onItemClick, modifier, composer, 196614);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) a;
                if ((((Number) b).intValue() & 3) != 2 || !composer.getSkipping()) {
                    List palettes = app.feature.ComposeWidgetsKt.getGradientPalette();
                    List items = ((CylaRaUiState) stateProp.getValue()).getGenderLeaderboard();
                    // This card uses the palette's gold instead of the accent.
                    long gold = PaletteTheme.getPalette().gold;

                    Composer impl = composer;
                    impl.startReplaceGroup(-1229685026);
                    AppNavigator nav = this.navigator;
                    boolean changed = impl.changed(nav);
                    Object value = impl.rememberedValue();
                    if (changed || value == sentinel) {
                        value = new EarningsActionRef(nav, 29);
                        impl.updateRememberedValue(value);
                    }
                    impl.endReplaceGroup();

                                        Function0 callback = (Function0) value;
                    Modifier modifier = RoomComposablesKt.widthDp(modifierCompanion, 112);
                    RoomComposablesKt.LeaderboardSection("\uD83D\uDC8E Refah", items, gold, callback, this.onItemClick, modifier, composer, 196614);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }
        return result;
    }
}
