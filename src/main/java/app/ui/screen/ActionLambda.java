/*
 * Packs the arguments of one of nine composable calls into a single Function2, and replays that
 * call with them when invoked with a Composer and a changed mask. The kind field picks the target.
 * Each target casts first, second and third to its own parameter types, so the constructor and
 * kind used must match the case in invoke. Every case except 1 builds the changed bits from a
 * stored field rather than from the invoke argument. Every case except 1 returns Unit.
 */
package app.ui.screen;

import kotlin.Function;
import kotlin.Unit;

import app.admin.AdminPanelBSectionsKt;

import app.family.MomentRankingKt;
import app.feature.ComposeWidgets;
import app.navigation.LeaderboardScreenKt;
import app.nav.AppNavigator;
import app.notifications.NotificationUiKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.LeaderboardItem;
import com.pelvalin.app.data.net.MomentRankItem;
import com.pelvalin.app.ui.room.noka.TarzLandMerkezKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.chat.CallScreen;

import java.util.List;

public final class ActionLambda implements Function2 {

    /**
     * Selects the branch in invoke: 0 to 7 have their own cases, and every other value falls to
     * the notifications screen.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * In most cases this is the changed mask fed through updateChangedFlags. In kinds 5 and 6 it
     * carries the position instead, and mask holds the changed bits.
     */
    public final int flags;
    public final Object third;
    /**
     * In most cases this is passed unchanged as the composable's last argument. In case 1 it goes
     * straight to actionButtonAt.
     */
    public final int mask;

    /**
     * Fixes kind 5, the podium entry, where flags is the position and mask the changed bits.
     */
    public ActionLambda(LeaderboardItem first, String second, int flags, Function0 third, int mask) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.flags = flags;
        this.third = third;
        this.mask = mask;
    }

    /**
     * Stores its arguments in first, second, third order. Java overload resolution picks this
     * constructor whenever the third argument is statically a kotlin.Function.
     */
    public ActionLambda(Object first, Object second, Function third, int flags, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Stores its second argument in third and its third argument in second. It is reached only
     * when the third argument's static type is not a kotlin.Function.
     */
    public ActionLambda(Object first, Object third, Object second, int flags, int mask, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
        this.flags = flags;
        this.mask = mask;
    }

    /**
     * Fixes kind 6, the top-three podium. The list goes in first, the callback in second and the
     * gradient string in third. Flags is the position and mask the changed bits.
     */
    public ActionLambda(List first, String third, int flags, Function1 second, int mask) {
        this.kind = 6;
        this.first = first;
        this.third = third;
        this.flags = flags;
        this.second = second;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        ((Integer) rawChanged).intValue();
        // A slot holding the wrong type fails at its cast here with a ClassCastException, before
        // the composable runs.
        switch (this.kind) {
            case 0: {
                AppState appState = (AppState) this.first;
                Function1 callback = (Function1) this.second;
                Function0 action = (Function0) this.third;
                Composer composer = (Composer) rawComposer;
                // ORing in 1 sets the low bit of the changed mask, which Compose reads as forcing
                // the call to run rather than skip. For example, stored flags 6 becomes 7 before
                // updateChangedFlags adjusts it.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                // R8's b_2.h: the admin's analytics panel (app, its back row's action, the user opener).
                AdminPanelBSectionsKt.AdminAnalyticsPanel(appState, action, callback, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Function0 action = (Function0) this.third;
                // The invoke argument is passed through unmodified here. Flags and mask go to
                // actionButtonAt as ordinary arguments, and its return value is returned instead
                // of Unit.
                int changed = (Integer) rawChanged;
                return TarzLandMerkezKt.actionButtonAt(text, modifier, action, this.flags, this.mask, (Composer) rawComposer, changed);
            }
            case 2: {
                MomentRankItem momentRankItem = (MomentRankItem) this.first;
                Function1 callback = (Function1) this.second;
                Function2 content = (Function2) this.third;
                Composer composer = (Composer) rawComposer;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                MomentRankingKt.RankItemRow(momentRankItem, callback, content, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Long amount = (Long) this.first;
                Modifier modifier = (Modifier) this.second;
                Function0 action = (Function0) this.third;
                Composer composer = (Composer) rawComposer;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                ComposeWidgets.badgeAt(amount, modifier, action, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) this.first;
                // The Modifier sits in third and the label string in second, the reverse of cases
                // 1 and 3.
                Modifier modifier = (Modifier) this.third;
                String label = (String) this.second;
                Composer composer = (Composer) rawComposer;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                ComposeWidgets.labelAt(text, modifier, label, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 action = (Function0) this.third;
                LeaderboardItem entry = (LeaderboardItem) this.first;
                String gradient = (String) this.second;
                // Flags and mask swap roles here: flags is the podium position and mask feeds
                // updateChangedFlags.
                int position = this.flags;
                int changedSource = this.mask;
                LeaderboardScreenKt.PodiumEntry(entry, gradient, position, action, (Composer) rawComposer, RecomposeScopeImplKt.updateChangedFlags(changedSource | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Function1 callback = (Function1) this.second;
                List topThree = (List) this.first;
                String primaryGradient = (String) this.third;
                Composer composer = (Composer) rawComposer;
                // As in case 5, mask supplies the changed bits and flags the position.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                int position = this.flags;
                LeaderboardScreenKt.TopThreePodium(topThree, primaryGradient, position, callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 7: {
                AppState appState = (AppState) this.first;
                Function1 callback = (Function1) this.second;
                AppNavigator navigator = (AppNavigator) this.third;
                Composer composer = (Composer) rawComposer;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                CallScreen.InboxScreen(appState, navigator, callback, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            default: {
                AppState appState = (AppState) this.first;
                String text = (String) this.second;
                AppNavigator navigator = (AppNavigator) this.third;
                Composer composer = (Composer) rawComposer;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int defaults = this.mask;
                NotificationUiKt.NotificationsScreen(appState, navigator, text, composer, changed, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
