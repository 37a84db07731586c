package app.cylara.ui;

import java.util.List;

import androidx.compose.foundation.layout.c_2;

import app.dealer.EarningsActionRef;
import app.action.ActionReference;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.nav.AppNavigator;
import app.palette.PaletteTheme;
import app.state.ComposeState;
import app.state.Composer;
import app.state.ComposerCompanion;
import app.state.ComposerImpl;
import app.state.EmptyMarker;
import app.state.MutableState;
import app.util.Unit;

/**
 * One leaderboard block of the home list. Kind 0 shows the popular list with the accent color, and
 * any other kind shows the wealth list with the palette's gold color.
 */
public final class LeaderboardSection implements Function2 {

    public final int kind;
    public final AppNavigator navigator;
    public final Function1 onItemClick;
    public final MutableState state;

    public LeaderboardSection(AppNavigator navigator, Function1 onItemClick, MutableState state, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.onItemClick = onItemClick;
        this.state = state;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Unit result = Unit.INSTANCE;
        ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
        EmptyMarker sentinel = ComposerCompanion.Empty;
        // Items are read from the state while composing, so each section shows the list as it is
        // at that moment.
        ComposeState stateProp = this.state;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                // The section is skipped when the low two flag bits equal 2 and the composer can
                // skip.
                if ((((Number) b).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    List palettes = RoomComposablesKt.gradientPalettes;
                    List items = ((CompressState) stateProp.getValue()).popular;
                    long accent = PaletteTheme.getAccent();

                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceableGroup(-1229691010);
                    AppNavigator nav = this.navigator;
                    boolean changed = impl.changed(nav);
                    Object value = impl.rememberedValue();
                    // The openLeaderboard reference is kept across recompositions. It is rebuilt
                    // only when the navigator changes or when nothing is remembered yet.
                    // onItemClick is passed straight through and is not remembered.
                    if (changed || value == sentinel) {
                        value = new EarningsActionRef(0, nav, AppNavigator.class, "openLeaderboard", "openLeaderboard()V", 0, 28);
                        impl.updateRememberedValue(value);
                    }
                    impl.endReplaceableGroup(false);

                    ActionReference callbackRef = (ActionReference) value;
                    Function0 callback = (Function0) callbackRef;
                    Modifier2 modifier = c_2.r(modifierCompanion, 112);
                    RoomComposablesKt.LeaderboardSection("\uD83C\uDF81 Popüler", items, accent, callback, this.onItemClick, modifier, composer, 196614);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) a;
                // Same structure as kind 0, with its own group key and with the wealth items in
                // place of the popular ones.
                if ((((Number) b).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    List palettes = RoomComposablesKt.gradientPalettes;
                    List items = ((CompressState) stateProp.getValue()).wealth;
                    long gold = PaletteTheme.getPalette().gold;

                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceableGroup(-1229685026);
                    AppNavigator nav = this.navigator;
                    boolean changed = impl.changed(nav);
                    Object value = impl.rememberedValue();
                    // Like kind 0, the reference is keyed on the navigator alone, so a new
                    // navigator replaces it.
                    if (changed || value == sentinel) {
                        value = new EarningsActionRef(0, nav, AppNavigator.class, "openLeaderboard", "openLeaderboard()V", 0, 29);
                        impl.updateRememberedValue(value);
                    }
                    impl.endReplaceableGroup(false);

                    ActionReference callbackRef = (ActionReference) value;
                    Function0 callback = (Function0) callbackRef;
                    Modifier2 modifier = c_2.r(modifierCompanion, 112);
                    RoomComposablesKt.LeaderboardSection("\uD83D\uDC8E Refah", items, gold, callback, this.onItemClick, modifier, composer, 196614);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
        }
        return result;
    }
}
