/*
 * Composes three pieces of the audio-room home screen, picked by kind. Kind 0 draws the
 * room-ranking card. Kind 1 builds a list of card lambdas (a kind 0 HomeContent, a
 * RoomNavigationAction and up to two LeaderboardSection cards), runs a LaunchedEffect over them
 * and shows them in a LazyRow. Any other kind draws a text button backed by SharedPreferences.
 * Every branch keeps its click objects in the composer's remembered slots and rebuilds them only
 * when a key changes or nothing is stored yet.
 */
package app.cylara.ui;

import java.util.List;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;

import app.admin.LayoutBridge;
import app.dealer.EarningsActionRef;
import app.chat.ComposableSingletons;
import app.nav.AppNavigator;
import app.navigation.RoomNavigationAction;
import app.palette.ThemeBridgeKt;
import app.serialization.DispatchLambda;
import app.ui.rows.PreferenceRowCallback;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Audio room (ses odası) ana ekranı için Compose lambda gövdeleri.
 * <p>
 * Oda sıralaması kartı, liderlik bölümlerinin listesi ve ayar satırı
 * içerikleri bu sınıf üzerinden üretilir.
 */
public final class HomeContent implements Function2 {

    public final int kind;
    public final long roomId;
    /**
     * Must be an AppNavigator for kinds 0 and 1 and a SharedPreferences for any other kind; the
     * wrong type fails with ClassCastException at the cast in invoke.
     */
    public final Object navigator;   // AppNavigator OR SharedPreferences
    /**
     * Its value is a CylaRaUiState, as the kind 1 branch casts it.
     */
    public final State scope;

    /**
     * Shortcut constructor for the ranking card, kind 0.
     */
    public HomeContent(long roomId, AppNavigator navigator, State scope) {
        this.kind = 0;
        this.roomId = roomId;
        this.navigator = navigator;
        this.scope = scope;
    }

    public HomeContent(Object navigator, long roomId, State scope, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.roomId = roomId;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        long id = roomId;
        State state = scope;
        Unit result = Unit.INSTANCE;
        // Compose's empty marker: a remembered slot equal to it was never written, so the cached
        // object has to be created.
        Object marker = Composer.Companion.getEmpty();

        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                // Skips only when the low two bits of the flags equal 2 and the composer is
                // skipping; any other combination draws the card.
                if ((((Number) b).intValue() & 3) != 2 || !composer.getSkipping()) {

                    List chips = ThemeBridgeKt.colorList(
                            ColorKt.Color(4286201344L),
                            ColorKt.Color(4290920716L),
                            ColorKt.Color(4288485197L)
                    );

                    Composer impl = composer;
                    impl.startReplaceableGroup(-1229731202);

                    AppNavigator navigatorRef = (AppNavigator) this.navigator;
                    // The click reference depends only on the navigator. It is rebuilt when the
                    // navigator changes or the slot is still empty, and otherwise reused across
                    // recompositions.
                    boolean rememberKey = impl.changed(navigatorRef);
                    Object rememberedValue = impl.rememberedValue();

                    if (rememberKey || rememberedValue == marker) {
                        // Kind 26 is the openRoomRanking reference.
                        rememberedValue = new EarningsActionRef(
                                navigatorRef,
                                26
                        );
                        impl.updateRememberedValue(rememberedValue);
                    }

                    impl.endReplaceableGroup();

                    Object actionRef = rememberedValue;
                    Function0 callback = (Function0) actionRef;
                    
                    // The content lambda is created under a fixed key and captures the shared
                    // state and this card's room id.
                    // The content is app.admin's RoomRankListContent1 over the state and this card's accent (rankCardContent).
                    ComposableLambda content = ComposableLambdaKt.composableLambda(impl, 173790457, true, RoomComposablesKt.rankCardContent(state, id));
                    // Shows the card with the trophy title, the three colours, this room id, the
                    // cached click and the content lambda.
                    RoomComposablesKt.BadgedContent(
                            "\uD83C\uDFC6 Oda Sıralaması", chips, roomId,
                            callback, null, null, null, (kotlin.jvm.functions.Function3) content, impl,
                            12583350, 112
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) a;
                if ((((Number) b).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Composer impl = composer;
                    impl.startReplaceableGroup(1144717795);

                    // The ranking card and the RoomNavigationAction are always added. Leaderboard
                    // sections are appended only when their lists are non-empty, so the final size
                    // is 2, 3 or 4.
                    List list = CollectionsKt.createListBuilder();
                    Object navigatorRef = this.navigator;
                    list.add(ComposableLambdaKt.composableLambda(impl, -397602215, true,
                            new HomeContent(id, (AppNavigator) navigatorRef, state)));
                    list.add(ComposableLambdaKt.composableLambda(impl, -898149744, true,
                            new RoomNavigationAction(id, (AppNavigator) navigatorRef)));

                    impl.startReplaceableGroup(119668289);
                    boolean keyChanged = impl.changed((AppNavigator) navigatorRef);
                    Object value = impl.rememberedValue();
                    // One LeaderboardActionLambda serves as the item-click handler for both
                    // leaderboard sections and is kept until the navigator changes.
                    if (keyChanged || value == marker) {
                        value = new LeaderboardActionLambda((AppNavigator) navigatorRef, 0);
                        impl.updateRememberedValue(value);
                    }
                    Function1 callback = (Function1) value;
                    impl.endReplaceableGroup();

                    // The conditional additions sit inside this group, so the slots they use can
                    // appear or vanish between recompositions without shifting the slots after it.
                    impl.startReplaceableGroup(1144764268);
                    List palettes = RoomComposablesKt.gradientPalettes;
                    // Reading the State value during composition makes this branch depend on it. A
                    // leaderboard that gains or loses its entries therefore recomposes and changes
                    // the list.
                    boolean popularNotEmpty = !((CylaRaUiState) state.getValue()).getMonthlyLeaderboard().isEmpty();
                    if (popularNotEmpty) {
                        list.add(ComposableLambdaKt.composableLambda(impl, 1546419892, true,
                                new LeaderboardSection((AppNavigator) navigatorRef, callback, state, 0)));
                    }
                    impl.startReplaceableGroup(1144770438);
                    CylaRaUiState compress = (CylaRaUiState) state.getValue();
                    impl.endReplaceableGroup();
                    boolean wealthNotEmpty = !compress.getGenderLeaderboard().isEmpty();
                    if (wealthNotEmpty) {
                        list.add(ComposableLambdaKt.composableLambda(impl, -1003678677, true,
                                new LeaderboardSection((AppNavigator) navigatorRef, callback, state, 1)));
                    }
                    impl.endReplaceableGroup();

                    List builtList = CollectionsKt.build(list);
                    impl.endReplaceableGroup();

                    LazyListState controller = LazyListStateKt.rememberLazyListState(0, 0, composer, 0, 3);
                    // The section count is the effect's only key. The effect restarts when the
                    // count changes, for example from 2 to 3 when the monthly leaderboard fills,
                    // but not when only the loop object is rebuilt.
                    Integer count = builtList.size();
                    impl.startReplaceableGroup(1144782681);

                    // The loop object is rebuilt when the list or the list state changes;
                    // changedInstance compares the controller by identity.
                    boolean keyChanged2 = impl.changed(builtList);
                    keyChanged2 = keyChanged2 | impl.changedInstance(controller);
                    Object loopValue = impl.rememberedValue();
                    if (keyChanged2 || loopValue == marker) {
                        loopValue = new RefreshLoopCoroutine(builtList, controller, null);
                        impl.updateRememberedValue(loopValue);
                    }
                    Function2 loop = (Function2) loopValue;
                    impl.endReplaceableGroup();

                    EffectsKt.LaunchedEffect(count, loop, composer, 0);

                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = LayoutBridge.spacedBy(8);
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);

                    Composer impl2 = composer;
                    impl2.startReplaceableGroup(1144808129);
                    keyChanged2 = impl2.changed(builtList);
                    Object loopValue2 = impl2.rememberedValue();
                    if (keyChanged2 || loopValue2 == marker) {
                        // The row's item content is built from the same list and recreated only
                        // when that list changes.
                        loopValue2 = new DispatchLambda(21, builtList);
                        impl2.updateRememberedValue(loopValue2);
                    }
                    Function1 callback2 = (Function1) loopValue2;
                    impl2.endReplaceableGroup();

                    // LazyRow, the user's own scrolling off; its overscroll (a later parameter) is left at its default.
                    androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, controller, null, false,
                            arrangement, null, null, false, null, callback2,
                            impl2, 12607494, 364);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) a;
                if ((((Number) b).intValue() & 3) != 2 || !composer.getSkipping()) {
                    Composer impl = composer;
                    impl.startReplaceableGroup(-75746324);

                    // In this branch the navigator field holds the preferences.
                    SharedPreferences preferences = (SharedPreferences) this.navigator;
                    // The callback is rebuilt if the preferences, the room id or the state
                    // instance change, so it captures the current ones.
                    boolean scopeChanged = impl.changed(preferences);
                    scopeChanged |= impl.changed(id);
                    scopeChanged |= impl.changedInstance(state);
                    Object rememberedScope = impl.rememberedValue();
                    if (scopeChanged || rememberedScope == marker) {
                        rememberedScope = new PreferenceRowCallback(preferences, id, state, 2);
                        impl.updateRememberedValue(rememberedScope);
                    }
                    Function0 block = (Function0) rememberedScope;
                    impl.endReplaceableGroup();

                    // The label comes from ComposableSingletons.lambda4, and a click runs the
                    // cached kind 2 PreferenceRowCallback.
                    androidx.compose.material3.ButtonKt.TextButton(block, null, false, null,
                            null, null, null, null, null,
                            (kotlin.jvm.functions.Function3) ComposableSingletons.lambda4, impl, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
        }

        return result;
    }
}
