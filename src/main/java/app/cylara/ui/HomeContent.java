package app.cylara.ui;

import java.util.List;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.c_2;

import app.action.ActionReference;
import app.admin.RoomRankListContent;
import app.color.Color2;
import app.color.ColorKt;
import app.compose.ComposableLambda;
import app.compose.ComposableLambda2;
import app.dealer.EarningsActionRef;
import app.family.FamilyChatController;
import app.family.FamilyChatControllerKt;
import app.function.Function0;
import app.function.Function1;
import app.function.Function2;
import app.layout.Arrangement;
import app.layout.ArrangementVertical;
import app.links.StringConcatHelper;
import app.chat.ComposableSingletons;
import app.modifier.Modifier2;
import app.modifier.ModifierCompanion;
import app.nav.AppNavigator;
import app.navigation.RoomNavigationAction;
import app.serialization.DispatchLambda;
import app.state.Composer;
import app.state.ComposerCompanion;
import app.state.ComposerImpl;
import app.state.ComposerKt;
import app.state.EmptyMarker;
import app.state.MutableState;
import app.ui.button.ActionButton;
import app.ui.rows.PreferenceRowCallback;
import app.util.CollectionUtils;
import app.util.MutableListBuilder;
import app.util.Unit;

import com.google.android.gms.internal.play_billing.p0_2;

/**
 * Audio room (ses odası) ana ekranı için Compose lambda gövdeleri.
 * <p>
 * Oda sıralaması kartı, liderlik bölümlerinin listesi ve ayar satırı
 * içerikleri bu sınıf üzerinden üretilir.
 */
public final class HomeContent implements Function2 {

    /**
     * Kind 0 is the room ranking card, kind 1 is the list of home sections, and any other value is
     * the settings row.
     */
    public final int kind;
    public final long roomId;
    /**
     * Holds an AppNavigator for kinds 0 and 1 and a SharedPreferences otherwise. A kind that does
     * not match the stored type fails with ClassCastException at the cast.
     */
    public final Object navigator;   // AppNavigator OR SharedPreferences
    public final MutableState scope;

    /**
     * Shortcut for the ranking card, which is always kind 0.
     */
    public HomeContent(long roomId, AppNavigator navigator, MutableState scope) {
        this.kind = 0;
        this.roomId = roomId;
        this.navigator = navigator;
        this.scope = scope;
    }

    public HomeContent(Object navigator, long roomId, MutableState scope, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.roomId = roomId;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        long id = roomId;
        MutableState state = scope;
        Unit result = Unit.INSTANCE;
        EmptyMarker marker = ComposerCompanion.Empty;

        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                // The body runs unless the low two flag bits equal 2 and the composer can skip.
                // Every branch below follows the same rule.
                if ((((Number) b).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {

                    List<Color2> chips = CollectionUtils.asList(
                            new Color2(ColorKt.colorLong(4286201344L)),
                            new Color2(ColorKt.colorLong(4290920716L)),
                            new Color2(ColorKt.colorLong(4288485197L))
                    );

                    ComposerImpl impl = (ComposerImpl) composer;
                    // Each startReplaceableGroup is matched by an endReplaceableGroup in the same
                    // branch, and the groups must stay balanced.
                    impl.startReplaceableGroup(-1229731202);

                    AppNavigator navigatorRef = (AppNavigator) this.navigator;
                    boolean rememberKey = impl.changed(navigatorRef);
                    Object rememberedValue = impl.rememberedValue();

                    // The openRoomRanking reference is rebuilt only when the navigator changes or
                    // when nothing is remembered yet (the Empty marker). Otherwise the callback
                    // keeps its identity across recompositions.
                    if (rememberKey || rememberedValue == marker) {
                        rememberedValue = new EarningsActionRef(0,
                                navigatorRef,
                                AppNavigator.class,
                                "openRoomRanking",
                                "openRoomRanking()V",
                                0,
                                26
                        );
                        impl.updateRememberedValue(rememberedValue);
                    }

                    impl.endReplaceableGroup(false);

                    ActionReference actionRef = (ActionReference) rememberedValue;
                    Function0 callback = (Function0) actionRef;
                    
                    // The content lambda is created under a fixed key and captures the shared
                    // state and this card's room id.
                    ComposableLambda content = ComposableLambda2.composableLambda(173790457, new RoomRankListContent(state, id), impl);
                    RoomComposablesKt.BadgedContent(
                            "\uD83C\uDFC6 Oda Sıralaması", chips, roomId,
                            callback, null, null, null, content, impl,
                            12583350, 112
                    );
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) a;
                if ((((Number) b).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    // This group stays open until after build() below, and the remember and
                    // section groups nest inside it.
                    impl.startReplaceableGroup(1144717795);

                    MutableListBuilder list = CollectionUtils.createListBuilder();
                    Object navigatorRef = this.navigator;
                    // The ranking card always comes first and the room navigation section second.
                    // The leaderboard sections follow only when they have data.
                    list.add(ComposableLambda2.composableLambda(-397602215,
                            new HomeContent(id, (AppNavigator) navigatorRef, state),
                            impl));
                    list.add(ComposableLambda2.composableLambda(-898149744,
                            new RoomNavigationAction(id, (AppNavigator) navigatorRef),
                            impl));

                    impl.startReplaceableGroup(119668289);
                    boolean keyChanged = impl.changed((AppNavigator) navigatorRef);
                    Object value = impl.rememberedValue();
                    // One item-click callback is remembered per navigator, and both leaderboard
                    // sections share it.
                    if (keyChanged || value == marker) {
                        value = new LeaderboardActionLambda((AppNavigator) navigatorRef, 0);
                        impl.updateRememberedValue(value);
                    }
                    Function1 callback = (Function1) value;
                    impl.endReplaceableGroup(false);

                    impl.startReplaceableGroup(1144764268);
                    List palettes = RoomComposablesKt.gradientPalettes;
                    // If popular is empty and wealth is filled, the list holds three entries. With
                    // both lists filled it holds four, and with both empty it holds two.
                    boolean popularNotEmpty = !((CompressState) state.getValue()).popular.isEmpty();
                    if (popularNotEmpty) {
                        list.add(ComposableLambda2.composableLambda(1546419892,
                                new LeaderboardSection((AppNavigator) navigatorRef, callback, state, 0),
                                impl));
                    }
                    // wealth is read through collectState under its own group key, while popular
                    // above reads the state value directly.
                    CompressState compress = (CompressState) StringConcatHelper.collectState((ComposerImpl) composer, false, 1144770438, state);
                    boolean wealthNotEmpty = !compress.wealth.isEmpty();
                    if (wealthNotEmpty) {
                        list.add(ComposableLambda2.composableLambda(-1003678677,
                                new LeaderboardSection((AppNavigator) navigatorRef, callback, state, 1),
                                impl));
                    }
                    impl.endReplaceableGroup(false);

                    MutableListBuilder builtList = CollectionUtils.build(list);
                    impl.endReplaceableGroup(false);

                    FamilyChatController controller = FamilyChatControllerKt.rememberFamilyChatController((ComposerImpl) composer);
                    // The item count of the built list is handed to ContentHost together with the
                    // loop.
                    Integer count = builtList.count();
                    impl.startReplaceableGroup(1144782681);

                    boolean keyChanged2 = impl.changed(builtList);
                    keyChanged2 = keyChanged2 | impl.changedInstance(controller);
                    Object loopValue = impl.rememberedValue();
                    // The loop coroutine object is recreated when the built list changes or when a
                    // different controller instance is returned.
                    if (keyChanged2 || loopValue == marker) {
                        loopValue = new RefreshLoopCoroutine(builtList, controller, null);
                        impl.updateRememberedValue(loopValue);
                    }
                    Function2 loop = (Function2) loopValue;
                    impl.endReplaceableGroup(false);

                    ComposerKt.ContentHost((ComposerImpl) composer, loop, count);

                    ArrangementVertical arrangement = Arrangement.spacedBy(8);
                    Modifier2 modifier = c_2.f(ModifierCompanion.INSTANCE, 1.0F);

                    ComposerImpl impl2 = (ComposerImpl) composer;
                    impl2.startReplaceableGroup(1144808129);
                    keyChanged2 = impl2.changed(builtList);
                    Object loopValue2 = impl2.rememberedValue();
                    // The list callback uses the same keying: it is rebuilt only when the built
                    // list changes.
                    if (keyChanged2 || loopValue2 == marker) {
                        loopValue2 = new DispatchLambda(21, builtList);
                        impl2.updateRememberedValue(loopValue2);
                    }
                    Function1 callback2 = (Function1) loopValue2;
                    impl2.endReplaceableGroup(false);

                    p0_2.e(modifier, controller, null, false,
                            arrangement, null, null, false, callback2,
                            impl2, 12607494, 108);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer = (Composer) a;
                if ((((Number) b).intValue() & 3) != 2 || !((ComposerImpl) composer).isSkipping()) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    impl.startReplaceableGroup(-75746324);

                    // In this branch the field holds SharedPreferences, not a navigator.
                    SharedPreferences preferences = (SharedPreferences) this.navigator;
                    // The callback is rebuilt when the preferences, the room id or the state
                    // instance change, because it captures all three.
                    boolean scopeChanged = impl.changed(preferences);
                    scopeChanged |= impl.changed(id);
                    scopeChanged |= impl.changedInstance(state);
                    Object rememberedScope = impl.rememberedValue();
                    if (scopeChanged || rememberedScope == marker) {
                        rememberedScope = new PreferenceRowCallback(preferences, id, state, 2);
                        impl.updateRememberedValue(rememberedScope);
                    }
                    Function0 block = (Function0) rememberedScope;
                    impl.endReplaceableGroup(false);

                    ActionButton.show(block, null, false, null,
                            null, null, null, null, null,
                            ComposableSingletons.lambda4, impl, 805306368, 510);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                break;
            }
        }

        return result;
    }
}
