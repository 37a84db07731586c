/*
 * Dispatches one screen-drawing call per instance. Each instance holds an AppState, an
 * AppNavigator, a changed-flags int and a selector, all fixed at construction. invoke receives a
 * Composer and an Integer, picks the screen function by $r8$classId, and passes it the state, the
 * navigator, the composer and the adjusted flags. Every branch except case 6 returns Unit; case 6
 * returns whatever landCenterScreen returns. Cases run from 0 to 27, and a default branch takes
 * every other selector value.
 */
package app.room.search;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.support.v4.media.session.b_2;

import app.agency.AgencyScreens;
import app.chat.CallScreen;
import app.dealer.WalletUiKt;
import app.family.CompetitionComposables;
import app.family.LeagueUi;
import app.family.MomentAuthorUiKt;
import app.frame.store.HistoryItemRow;
import app.live.RoomSettingsScreenKt;
import app.login.ChatScreenBase;
import app.moments.ui.AppUtils;
import app.nav.AppNavigator;
import app.navigation.LeaderboardScreenKt;
import app.ui.cp.CpUiUtils;
import app.ui.main.MainNavScreens;
import app.ui.main.MainRouteScreens;

import com.pelvalin.app.AppState;
import com.pelvalin.app.ui.room.noka.LandCenterKt;

import kotlin.jvm.functions.Function2;

import g0.ScreenHost;

/**
 * All four fields are final and set only by the constructor, so an instance always draws the same
 * screen with the same state, navigator and base flags.
 */
public final class ScreenContentLambda implements Function2 {
    public final int $r8$classId;
    public final AppState host;
    public final AppNavigator viewModel;
    /**
     * Changed-flags mask kept unmodified; invoke sets bit 0 on a local copy each time, so repeated
     * calls start from the same stored value.
     */
    public final int value;

    /**
     * Argument order matters: the third int becomes the flags value and the fourth the selector.
     * Swapping them would choose the screen by the flags mask.
     */
    public ScreenContentLambda(AppState state, AppNavigator appNavigator, int i, int i7) {
        this.$r8$classId = i7;
        this.host = state;
        this.viewModel = appNavigator;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are read into locals once, and every branch uses the same four values.
        Unit unit = Unit.INSTANCE;
        int i = this.value;
        AppState appState = this.host;
        int i7 = this.$r8$classId;
        AppNavigator appNavigator = this.viewModel;
        switch (i7) {
            case 0:
                // A first argument that is not a Composer, or a second that is not an Integer,
                // throws ClassCastException here or on the next line. The Integer's value is
                // unboxed but never used.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set before the mask goes through updateChangedFlags: a stored 0 is
                // passed as updateChangedFlags(1), and a stored 4 as updateChangedFlags(5). Every
                // branch but case 6 repeats this step.
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SearchScreenKt.SearchScreen(appState, appNavigator, composer, i);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Cases 1 to 3 call three b_2 members, each with the same four arguments as the
                // other screens.
                b_2.d(appState, appNavigator, composer2, i);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                b_2.w(appState, appNavigator, composer3, i);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                b_2.f(appState, appNavigator, composer4, i);
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Cases 4 and 5 both use HistoryItemRow, for StoreScreen and then
                // StoreHistoryScreen.
                HistoryItemRow.StoreScreen(appState, appNavigator, composer5, i);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                HistoryItemRow.StoreHistoryScreen(appState, appNavigator, composer6, i);
                break;
            case 6:
                // The only branch that skips the bit-0 step: it passes the stored mask and the
                // Integer's value to landCenterScreen unchanged, and returns that call's result
                // instead of Unit.
                return LandCenterKt.landCenterScreen(appState, appNavigator, i, (Composer) obj, ((Integer) obj2).intValue());
            case 7:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AgencyScreens.AgencyScreen(appState, appNavigator, composer7, i);
                break;
            case 8:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // ScreenHost also serves case 19 through HostDetailScreen, with the same
                // arguments.
                ScreenHost.HostScreen(appState, appNavigator, composer8, i);
                break;
            case 9:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                LeagueUi.showLeagueScreen(appState, appNavigator, composer9, i);
                break;
            case 10:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CpUiUtils.CpScreen(appState, appNavigator, composer10, i);
                break;
            case 11:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppUtils.FamiliesScreen(appState, appNavigator, composer11, i);
                break;
            case 12:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MomentAuthorUiKt.momentsScreen(appState, appNavigator, composer12, i);
                break;
            case 13:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ChatScreenBase.TasksScreen(appState, appNavigator, composer13, i);
                break;
            case 14:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CompetitionComposables.showRankingScreen(appState, appNavigator, composer14, i);
                break;
            case 15:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Cases 15 to 18 all call WalletUiKt functions with identical argument lists,
                // differing only in which function is chosen.
                WalletUiKt.giftHistoryScreen(appState, appNavigator, composer15, i);
                break;
            case 16:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                WalletUiKt.kycScreen(appState, appNavigator, composer16, i);
                break;
            case 17:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                WalletUiKt.goldScreen(appState, appNavigator, composer17, i);
                break;
            case 18:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                WalletUiKt.withdrawScreen(appState, appNavigator, composer18, i);
                break;
            case 19:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ScreenHost.HostDetailScreen(appState, appNavigator, composer19, i);
                break;
            case 20:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                LeaderboardScreenKt.LeaderboardScreen(appState, appNavigator, composer20, i);
                break;
            case 21:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                RoomSettingsScreenKt.RoomSettingsScreen(appState, appNavigator, composer21, i);
                break;
            case 22:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MainNavScreens.MainScreen(appState, appNavigator, composer22, i);
                break;
            case 23:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                // Cases 23 and 24 are identical, so either selector draws RouteScreen.
                MainRouteScreens.RouteScreen(appState, appNavigator, composer23, i);
                break;
            case 24:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                MainRouteScreens.RouteScreen(appState, appNavigator, composer24, i);
                break;
            case 25:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                CallScreen.ChatScreen(appState, appNavigator, composer25, i);
                break;
            case 26:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                AppUtils.ProfileScreen(appState, appNavigator, composer26, i);
                break;
            case 27:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ChatScreenBase.showGiftCenter(appState, appNavigator, composer27, i);
                break;
            // Covers selector 28 and any other value not matched above, negatives included, so an
            // unexpected selector still draws MessageScreen rather than failing.
            default:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                i = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                ChatScreenBase.MessageScreen(appState, appNavigator, composer28, i);
                break;
        }
        // Reached by every branch except case 6, which has already returned.
        return unit;
    }
}
