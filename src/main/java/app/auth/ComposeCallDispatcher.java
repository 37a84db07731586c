/*
 * Re-invokes one of many composables when Compose restarts a recompose scope. A constructor stores
 * kind, three untyped slots (action, argument, callback) and a changed mask. invoke switches on
 * kind, casts the slots to the types that composable takes, and calls it with the composer and
 * updateChangedFlags(flags | 1). What each slot holds differs per kind, so an instance works only
 * if it was built with the layout its case expects; otherwise the cast throws ClassCastException
 * when the scope restarts.
 */
package app.auth;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.AdminKycDetail;
import com.pelvalin.app.data.net.AdminWithdrawalDetail;
import com.pelvalin.app.data.net.AgencyHostDailyResponse;
import com.pelvalin.app.data.net.AgencyHostRow;
import com.pelvalin.app.data.net.GameCurrentDto;
import com.pelvalin.app.data.net.GoldExchangeSettingsDto;
import com.pelvalin.app.data.net.GununDurumuItem;
import com.pelvalin.app.data.net.MomentDto;
import com.pelvalin.app.data.net.PkInviteEvent;
import com.pelvalin.app.data.net.RoomListItem;
import com.pelvalin.app.data.net.VitrinGorunumDto;
import com.pelvalin.app.data.net.VitrinOdaDto;

import app.admin.AdminBannerEditor;
import app.admin.AdminState;
import app.admin.VitrinScreens;
import app.agency.AgencyScreens;
import app.cylara.ui.RoomComposablesKt;
import app.chat.CallScreen;
import app.family.GiftComponents;
import app.family.MomentAuthorUiKt;
import app.feature.VitrinUi;
import app.game.ui.GameScreenKt;
import app.game.ui.GameUiState;
import app.game.ui.GameViewModel;
import app.login.ChatScreenBase;
import app.nav.AppNavigator;
import app.room.ReportUiKt;
import app.room3.RoomViewModel;
import app.ui.screen.SettingsScreens;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;
import java.util.List;

public final class ComposeCallDispatcher implements Function2 {
    public final Object action;
    public final Object argument;
    public final Object callback;
    /**
     * Changed mask from the original call. Every branch ORs in bit 0 before updateChangedFlags, so
     * the restarted composable is forced to run.
     */
    public final int flags;
    /**
     * Picks the case in invoke and is fixed at construction. Values without a case of their own
     * fall to the default branch.
     */
    public final int kind;

    /**
     * Requires action to be a Function0 and callback a function. It fits kinds such as 0, 10, 13
     * and 19, whose cases read action as a Function0 and callback as a function.
     */
    public ComposeCallDispatcher(Object argument, Function0 action, Function callback, int flags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        switch (kind) {
            case 0:
                // getClass here and intValue elsewhere do the same job: they fail fast on a null
                // changed value, which is otherwise not used. Kind 0 passes action, argument and
                // callback in that order as Function0, Function2 and Function1.
                changed.getClass();
                MapScreens.StoreFeedbackScreen((Function0) this.action, (Function2) this.argument, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                changed.getClass();
                // Kind 1 reads argument as the view model and callback as a String, so it cannot
                // come from the first constructor.
                ReportUiKt.ReportSheet((RoomViewModel) this.argument, (String) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                changed.getClass();
                // Kind 2's action is a String, so only the all-Object constructor can build it.
                SettingsScreens.SettingsGroup((String) this.action, (List) this.argument, (Function3) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                changed.intValue();
                // The three nulls are defaulted parameters. 0x38 is binary 111000, setting bits 3
                // to 5, which tells emptyState to use its own defaults for the parameters at those
                // three positions.
                app.feature.ComposeWidgets.emptyState((androidx.compose.ui.graphics.vector.ImageVector) this.action, (String) this.argument, (String) this.callback, null, null, null, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), 0x38);
                return Unit.INSTANCE;
            case 4:
                changed.intValue();
                // Kind 4 needs a Long in argument. The call passes callback's String before
                // action's Function0.
                DispatchedComposables.AmountButton((Long) this.argument, (String) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Kinds 5, 6, 16 and 21 were library restart lambdas R8 merged in (lifecycle-runtime-compose's
            // LifecycleResumeEffect and its private Impl, ComposableLambdaImpl, SaveableStateProvider): they stand in
            // ComposeCallDispatcherRuntime.java, out of the build.
            case 7:
                changed.intValue();
                // Kinds 7 and 8 share one layout: action holds the detail record, argument the
                // AdminState and callback the AdminViewModel.
                AdminBannerEditor.WithdrawalDetail((AdminWithdrawalDetail) this.action, (AdminState) this.argument, (app.admin.AdminViewModel) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                changed.intValue();
                AdminBannerEditor.KycDetailScreen((AdminKycDetail) this.action, (AdminState) this.argument, (app.admin.AdminViewModel) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                changed.intValue();
                // Kind 9 keeps the AppState in action, so it must be built with the all-Object
                // constructor.
                DispatchedComposables.GoldExchangeSettingsCard((AppState) this.action, (GoldExchangeSettingsDto) this.argument, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                changed.intValue();
                // Kind 10 passes action before callback. The two Function0 handlers reach
                // ConfirmPrompt in that order, so swapping them at construction swaps their roles.
                DispatchedComposables.ConfirmPrompt((String) this.argument, (Function0) this.action, (Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                changed.getClass();
                // Kind 11 needs an ArrayList specifically; any other List implementation fails
                // this cast.
                admin.ProductEditorPartsKt.OptionPicker((ArrayList) this.action, (String) this.argument, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                changed.intValue();
                VitrinScreens.VitrinCard((String) this.action, (VitrinGorunumDto) this.argument, (Function3) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                changed.intValue();
                // Kinds 13 to 15 keep their data in argument, with the two Function0 handlers in
                // action and callback, passed in that order.
                AgencyScreens.HostDailySheet((AgencyHostDailyResponse) this.argument, (Function0) this.action, (Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 14:
                changed.intValue();
                agency.HostRowKt.HostRow((AgencyHostRow) this.argument, (Function0) this.action, (Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 15:
                changed.intValue();
                ChatScreenBase.RegisterScreen((AppState) this.argument, (Function0) this.action, (Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                changed.intValue();
                // Kind 17 passes both Strings, from argument and then callback, and the action
                // handler last.
                app.family.MomentPartsKt.SectionHeader((String) this.argument, (String) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 18:
                changed.getClass();
                // Kind 18 reads callback as a Brush, so it needs the second or third constructor.
                app.family.MomentPartsKt.PlatformButton((String) this.argument, (androidx.compose.ui.graphics.Brush) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 19:
                changed.intValue();
                GiftComponents.MomentGiftDialog((MomentDto) this.argument, (Function0) this.action, (Function0) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 20:
                changed.intValue();
                // Kinds 20, 23 and 27 keep a Modifier in callback, which puts it between the data
                // item and the click handler in the call.
                MomentAuthorUiKt.dailyStatusCard((GununDurumuItem) this.argument, (androidx.compose.ui.Modifier) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 22:
                changed.intValue();
                // Kind 22 needs a SnackbarHostState in callback.
                effects.SnackbarMessageEffectKt.SnackbarMessageEffect((String) this.argument, (androidx.compose.material3.SnackbarHostState) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 23:
                changed.getClass();
                VitrinUi.INSTANCE.renderRoomCard((VitrinOdaDto) this.argument, (androidx.compose.ui.Modifier) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 24:
                changed.intValue();
                // Kind 24 keeps the GameCurrentDto in action, the GameUiState in argument and the
                // GameViewModel in callback.
                GameScreenKt.bettingPanel((GameCurrentDto) this.action, (GameUiState) this.argument, (GameViewModel) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 25:
                changed.getClass();
                // Kind 25 reads callback as a kotlin.Pair and action as the AppState.
                RoomComposablesKt.RoomScreen((AppState) this.action, (AppNavigator) this.argument, (kotlin.Pair) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 26:
                changed.intValue();
                // Kind 26 needs a List in action and a String in argument, so it uses the
                // all-Object constructor.
                RoomComposablesKt.CategoryFilterRow((List) this.action, (String) this.argument, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 27:
                changed.getClass();
                RoomComposablesKt.RoomCard((RoomListItem) this.argument, (androidx.compose.ui.Modifier) this.callback, (Function0) this.action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 28:
                changed.intValue();
                // Kind 28 keeps the AppState in action and the PkInviteEvent in argument.
                app.live.PkInviteDialogKt.PkInviteDialog((AppState) this.action, (PkInviteEvent) this.argument, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                changed.intValue();
                // Also reached by any kind without a case above, including negative values and
                // values above 28. argument must then be a Uri, or the cast throws.
                CallScreen.ImagePreview((Uri) this.argument, (Function0) this.action, (Function1) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Same slots as the first constructor, but callback may be any object. Kinds whose callback is
     * not a function, such as 1 (String) or 22 (SnackbarHostState), need it or the next
     * constructor.
     */
    public ComposeCallDispatcher(Object argument, Object callback, Function0 action, int flags, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    /**
     * The only constructor that accepts an action that is not a function. Kinds whose case casts
     * action to something else, for example 2, 7, 9, 24, 25 and 28, must be built with it.
     */
    public ComposeCallDispatcher(Object action, Object argument, Object callback, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.argument = argument;
        this.callback = callback;
        this.flags = flags;
    }
}
