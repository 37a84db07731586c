/*
 * Calls one of many composables from a stored call: it captures the two arguments that composable
 * takes, plus an int of flags, and when Compose calls invoke with a Composer and an Integer it
 * calls the chosen composable with them. The variant picks which of 30 targets runs, variants 0 to
 * 28 plus a default, and each branch casts first and second to that target's parameter types. Most
 * branches return Unit after the call; variants 4 to 6 instead return whatever the MerkezScreenKt
 * helper returns.
 */
package app.ui.screen;

import com.pelvalin.app.data.net.AdminClawbackItem;
import com.pelvalin.app.data.net.AdminRefundItem;
import com.pelvalin.app.data.net.AnalizYetki;
import com.pelvalin.app.data.net.CardDto;
import com.pelvalin.app.data.net.FamilyDto;
import com.pelvalin.app.data.net.FamilyMessageDto;
import com.pelvalin.app.data.net.GameDto;
import com.pelvalin.app.data.net.KasaHareketDto;
import com.pelvalin.app.data.net.MessengerKisiDto;
import com.pelvalin.app.data.net.ModAnalizSatiri;
import com.pelvalin.app.data.net.PublicUserDto;
import com.pelvalin.app.data.net.RoomListItem;
import com.pelvalin.app.data.net.RoomRankItemDto;
import com.pelvalin.app.data.net.TlMerkezOdaDto;
import com.pelvalin.app.data.net.TlSiraDto;
import com.pelvalin.app.ui.room.noka.MerkezScreenKt;

import app.admin.AdminBannerEditor;
import app.admin.AdminRefundScreensKt;
import app.admin.AdminState;
import app.admin.AnalizScreenKt;
import app.admin.ModerationScreenKt;
import app.chat.MessengerScreens;
import app.feed.HomeScreens;
import app.family.CompetitionComposables;
import app.family.YrSatir;
import app.family.MomentAuthorUiKt;
import app.game.ui.GameScreenKt;
import app.cylara.ui.FeaturedRoomCardKt;
import app.moments.ui.AppUtils;
import app.nav.AppNavigator;
import app.ui.cp.CpUiUtils;
import app.ui.ranking.RankingUiKt;
import app.ui.user.AboutScreens;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import app.dealer.DiamondGiftViewModel;
import app.dealer.GoldExchangeState;
import app.login.ChatScreenBase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import java.util.List;

public final class SwitchFunction2 implements Function2 {
    // Selects which composable invoke calls
    public final int variant;
    /**
     * Typed only by variant: first and second must match the casts in the chosen branch, or invoke
     * fails with ClassCastException when that branch runs.
     */
    public final Object first;
    public final Object second;
    /**
     * For most variants, the changed flags handed on through updateChangedFlags; for variants 4 to
     * 6, a plain int argument passed just before the composer.
     */
    public final int param;

    /**
     * Parameter order is param, variant, first, second, with param first even though variant
     * selects the branch.
     */
    public SwitchFunction2(int param, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.param = param;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch needs a non-null Integer, since intValue or getClass throws
        // NullPointerException on null, yet only variants 4 to 6 use its value.
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            case 0:
                integer.intValue();
                // Setting bit 0 of param before updateChangedFlags marks the call as forced, so
                // the callee redraws instead of skipping on unchanged inputs. Example: param 4
                // becomes 5.
                SettingsScreens.VisibilityOptions((String) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                AboutScreens.showUserStatus((PublicUserDto) this.first, (AppNavigator) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 2:
                integer.intValue();
                // Variant 2 provides a single ProvidedValue and variant 3 an array of them; both
                // run the content lambda held in second.
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue) this.first, (Function2) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 3:
                integer.intValue();
                CompositionLocalKt.CompositionLocalProvider((ProvidedValue[]) this.first, (Function2) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 4: {
                // The Integer is unboxed and passed as the last argument, with param before the
                // composer, and the helper's return value becomes invoke's result.
                int intValue = integer;
                return MerkezScreenKt.queueCardAt((TlSiraDto) this.first, (Function0) this.second, this.param, (Composer) obj, intValue);
            }
            case 5: {
                int intValue = integer;
                return MerkezScreenKt.sectionAt((String) this.first, (Function2) this.second, this.param, (Composer) obj, intValue);
            }
            case 6: {
                int intValue = integer;
                return MerkezScreenKt.roomCardAt((TlMerkezOdaDto) this.first, (Function0) this.second, this.param, (Composer) obj, intValue);
            }
            case 7:
                integer.intValue();
                AnalizScreenKt.PermissionRow((AnalizYetki) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 8:
                integer.intValue();
                AdminBannerEditor.ResetConfirmDialog((Function0) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 9:
                integer.getClass();
                // second is cast to ComposableLambda before Function2, so it must be a
                // ComposableLambda instance, not just any Function2.
                AdminBannerEditor.TitledCard((String) this.first, (Function2) (ComposableLambda) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 10:
                integer.getClass();
                AdminBannerEditor.DashboardScreen((AdminState) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 11:
                integer.intValue();
                AdminRefundScreensKt.RefundItemCard((AdminRefundItem) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 12:
                integer.intValue();
                AdminRefundScreensKt.ClawbackItemCard((AdminClawbackItem) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 13:
                integer.intValue();
                ModerationScreenKt.ModerationDetails((ModAnalizSatiri) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 14:
                integer.intValue();
                AboutScreens.TitleWithCount((String) this.first, (Integer) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 15:
                integer.intValue();
                AboutScreens.TransactionItem((KasaHareketDto) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 16:
                integer.intValue();
                ((ComposableLambda) this.first).invoke(this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param) | 1);
                return Unit.INSTANCE;
            case 17:
                integer.intValue();
                CpUiUtils.CpProfileCard((CardDto) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 18:
                integer.intValue();
                AppUtils.FamilyRow((FamilyDto) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 19:
                integer.intValue();
                AppUtils.FamilyMessageItem((FamilyMessageDto) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 20:
                integer.intValue();
                MomentAuthorUiKt.ReportDialog((Function0) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 21:
                integer.getClass();
                CompetitionComposables.showListingsButton((Modifier) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 22:
                integer.getClass();
                // Both captures must be ComposableLambda instances; each is passed on as a
                // Function3.
                CompetitionComposables.showTwoSlotRow((kotlin.jvm.functions.Function3) (ComposableLambda) this.first, (kotlin.jvm.functions.Function3) (ComposableLambda) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 23:
                integer.intValue();
                CompetitionComposables.showPlayerCard((YrSatir) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 24:
                integer.intValue();
                ChatScreenBase.showEventsEffect((DiamondGiftViewModel) this.first, (GoldExchangeState) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 25:
                integer.intValue();
                GameScreenKt.gameCard((GameDto) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 26:
                integer.intValue();
                FeaturedRoomCardKt.FeaturedRoomCard((RoomListItem) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 27:
                integer.intValue();
                MessengerScreens.ContactRow((MessengerKisiDto) this.first, (Function0) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            case 28:
                integer.intValue();
                // first is a raw List, so the element type is not checked at this point.
                HomeScreens.PlanetSphere((List) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
            // Default serves variant 29 and any other value outside 0 to 28, drawing a RankingRow.
            default:
                integer.intValue();
                RankingUiKt.RankingRow((RoomRankItemDto) this.first, (Function1) this.second, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.param | 1));
                return Unit.INSTANCE;
        }
    }
}
