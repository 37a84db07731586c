/*
 * Replays one of fourteen calls whenever Compose invokes it with a Composer and an Integer. The
 * kind fixed at construction picks the target, and item, action and flag are cast to the types
 * that target takes, in an argument order that differs by kind. Every branch unboxes the passed
 * Integer and then ignores it, derives fresh flags from the stored changedFlags, and returns Unit.
 * The three constructors fill the same fields and differ only in parameter order.
 */
package app.room;

import app.admin.AdminBannerEditor;
import app.admin.AdminViewModel;
import app.admin.AdminState;
import app.earn.GuncellemeBilgisi;
import app.feed.HomeScreens;
import app.game.ui.GameScreenKt;
import app.moments.ui.AppUtils;
import app.moments.ui.MomentScreenKt;
import app.nav.AppNavigator;
import app.notifications.AppUtilsKt;
import app.okey.OkeySalonUiKt;
import app.okey.OkeyStateHolder;
import app.palette.AppTheme;
import app.protocol.ProtoInputDecoder;
import app.room3.RoomScreenKt;
import app.room3.RoomViewModel;
import app.sound.SoundEffectManager;
import app.ui.ranking.RankingUiKt;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminKycItem;
import com.pelvalin.app.data.net.AdminWithdrawalDto;
import com.pelvalin.app.data.net.OkeySalonTable;
import com.pelvalin.app.data.net.SocialLinksFeatureDto;

import java.util.List;

public final class ComposeActionDispatcher implements kotlin.jvm.functions.Function2 {

    /**
     * Holds the first per-kind object, such as a view model, DTO, state, theme, list, function or
     * Modifier; nothing ties its type to kind until invoke casts it.
     */
    public final Object item;
    /**
     * Holds the per-kind callback or collaborator, such as a Function0, Function1, view model,
     * navigator or sound manager; a wrong type surfaces as a ClassCastException in invoke.
     */
    public final Object action;
    /**
     * The one boolean every target receives; it goes second for most kinds, first for 5, 6 and 11,
     * and third for 3 and 7.
     */
    public final boolean flag;
    /**
     * Selects the branch in invoke: 0 to 12 have their own cases, and any other value, negatives
     * included, falls to the TableCard call.
     */
    public final int kind;
    /**
     * Compose change flags captured at construction; invoke uses these instead of the Integer it
     * is handed.
     */
    public final int changedFlags;

    /**
     * No validation happens here: any item and action are accepted and are only cast when invoke
     * runs.
     */
    public ComposeActionDispatcher(Object item, Object action, boolean flag, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.action = action;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    /**
     * Fills the same fields as the first constructor but takes flag before action, so call sites
     * can pass arguments in that order.
     */
    public ComposeActionDispatcher(Object item, boolean flag, Object action, int changedFlags, int kind) {
        this.kind = kind;
        this.item = item;
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    /**
     * This overload fixes action to kotlin.jvm.functions.Function0 at compile time. A kind that casts action to another type
     * would throw at invoke if built through it.
     */
    public ComposeActionDispatcher(boolean flag, kotlin.jvm.functions.Function0 action, Object item, int changedFlags, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.action = action;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /**
     * Each branch sets bit 0, Compose's force bit, before calling updateChangedFlags, so stored
     * flags of 0 are passed on as updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        Integer flags = (Integer) flagsObj;
        switch (i) {
            case 0: {
                // The unboxing only checks that a non-null Integer arrived; a null second argument
                // throws here before any call is made.
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                android.support.v4.media.session.b_2.e((RoomViewModel) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminBannerEditor.WithdrawalRow((AdminWithdrawalDto) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AdminBannerEditor.KycItemRow((AdminKycItem) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                // getClass does the same job as intValue in the other branches: it fails on null,
                // and its result is discarded.
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // For this kind, action holds a view model rather than a callback, and the boolean
                // moves to third place.
                AdminViewModel adminDetailViewModel = (AdminViewModel) this.action;
                boolean flag = this.flag;
                AdminBannerEditor.SanctionsList((AdminState) this.item, adminDetailViewModel, flag, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Kind 4 expects a one-argument callback, unlike the Function0 that most kinds
                // take.
                ProtoInputDecoder.SocialLinksSection((SocialLinksFeatureDto) this.item, this.flag, (kotlin.jvm.functions.Function1) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Here item is the four-argument function, and the boolean leads the argument
                // list.
                AppUtils.CodeEntryDialog(this.flag, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function4) this.item, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6:
                flags.getClass();
                // R8 had moved the derived flag value first and the boolean last; the call
                // stands here in the composable's own order.
                MomentScreenKt.ToggleChip(this.flag, (kotlin.jvm.functions.Function0) this.action, (androidx.compose.ui.Modifier) this.item, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return kotlin.Unit.INSTANCE;
            case 7: {
                flags.getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // For this kind, action carries the navigator, and the boolean comes last before
                // the composer.
                GameScreenKt.gamesList((AppState) this.item, (AppNavigator) this.action, this.flag, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                HomeScreens.ModeChip((AppTheme) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                AppUtilsKt.showUpdateDialog((GuncellemeBilgisi) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The list is handed over without any check, so its element type is whatever the
                // caller stored.
                RankingUiKt.Podium((List) this.item, this.flag, (kotlin.jvm.functions.Function1) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Both function slots are used here: action as the no-argument callback and item
                // as the one-argument one.
                RoomScreenKt.showInputField(this.flag, (kotlin.jvm.functions.Function0) this.action, (kotlin.jvm.functions.Function1) this.item, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // action is the sound manager here, not a callback.
                AppUtils.OkeyPayDialog((OkeyStateHolder) this.item, this.flag, (SoundEffectManager) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                flags.intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Every kind not matched above reaches this call, so a wrong kind either renders a
                // table card or throws if item is not an OkeySalonTable.
                OkeySalonUiKt.TableCard((OkeySalonTable) this.item, this.flag, (kotlin.jvm.functions.Function0) this.action, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
