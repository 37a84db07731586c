/*
 * Redraws one of four screens: UserActionSheet, PlatformHandleRow, VoiceSettingsDialog or the Okey
 * table status bar. Each constructor sets __kind to a value from 0 to 3 and fills the shared
 * slots. invoke casts the slots back for that kind, sets the low bit of the captured flags, passes
 * them through updateChangedFlags, and calls the matching function with the Composer it was given.
 * The changed argument of invoke is never read.
 */
package app.social;

import app.moments.ui.MomentScreenKt;
import app.nav.AppNavigator;
import app.okey.OkeyTableScreen;
import app.okey.OkeyTableViewModel;
import app.okey.OkeyUiState;
import app.room3.EmojiReactions;
import app.ui.user.ProfileScreenKt;
import com.pelvalin.app.data.net.OkeyTableView;
import com.pelvalin.app.data.net.PublicUserDto;

/**
 * Four composables share one class. The field names do not match their contents: onSuccess is a
 * plain boolean, and user holds a callback or an androidx.compose.ui.Modifier depending on kind.
 */
public final class SeatActionTask implements kotlin.jvm.functions.Function2 {

    // selects which composable invoke() renders
    public final int __kind;
    /**
     * Holds a PublicUserDto, a String, a Function1 or an OkeyTableViewModel for kinds 0 to 3.
     */
    public final Object first;
    /**
     * Holds an AppNavigator, a String, a Function1 or an OkeyUiState for kinds 0 to 3.
     */
    public final Object payload;
    /**
     * Holds a Function0 for kinds 0 to 2 and the Modifier for kind 3.
     */
    public final Object user;
    /**
     * Holds a UserViewModel, a Modifier, a Function1 or an OkeyTableView for kinds 0 to 3.
     */
    public final Object context;
    /**
     * For every kind, this is the first boolean passed to the screen.
     */
    public final boolean flag;

    /**
     * Kind 1: the arguments reach MomentScreenKt.PlatformHandleRow in this constructor's order,
     * with the Modifier kept in context.
     */
    public SeatActionTask(String first,
                          String payload,
                          kotlin.jvm.functions.Function0 user,
                          androidx.compose.ui.Modifier context,
                          boolean flag,
                          boolean onSuccess,
                          int flags) {
        this.__kind = 1;
        this.first = first;
        this.payload = payload;
        this.user = user;
        this.context = context;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.flags = flags;
    }

    /**
     * Kind 3: user holds the androidx.compose.ui.Modifier value and context the table view. No case names this kind, so
     * it runs through default.
     */
    public SeatActionTask(OkeyTableViewModel first,
                          OkeyUiState payload,
                          OkeyTableView context,
                          boolean flag,
                          boolean onSuccess,
                          androidx.compose.ui.Modifier user,
                          int flags) {
        this.__kind = 3;
        this.first = first;
        this.payload = payload;
        this.context = context;
        this.flag = flag;
        this.onSuccess = onSuccess;
        this.user = user;
        this.flags = flags;
    }

    /**
     * Kind 0 keeps two booleans with separate roles: flag becomes canFollow and onSuccess becomes
     * showFollow for UserActionSheet.
     */
    public SeatActionTask(boolean flag,
                          PublicUserDto first,
                          boolean onSuccess,
                          AppNavigator payload,
                          UserViewModel context,
                          kotlin.jvm.functions.Function0 user,
                          int flags) {
        this.__kind = 0;
        this.flag = flag;
        this.first = first;
        this.onSuccess = onSuccess;
        this.payload = payload;
        this.context = context;
        this.user = user;
        this.flags = flags;
    }

    /**
     * Kind 2: the four function arguments and both booleans reach
     * EmojiReactions.VoiceSettingsDialog in this constructor's order, with the Function1 from
     * context last.
     */
    public SeatActionTask(boolean flag,
                          kotlin.jvm.functions.Function1 first,
                          kotlin.jvm.functions.Function1 payload,
                          kotlin.jvm.functions.Function0 user,
                          boolean onSuccess,
                          kotlin.jvm.functions.Function1 context,
                          int flags) {
        this.__kind = 2;
        this.flag = flag;
        this.first = first;
        this.payload = payload;
        this.user = user;
        this.onSuccess = onSuccess;
        this.context = context;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer,
                               Object changed) {
        switch (this.__kind) {
            case 0: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;

                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                boolean canFollow = this.flag;
                PublicUserDto user = (PublicUserDto) this.first;
                boolean showFollow = this.onSuccess;
                AppNavigator navigator = (AppNavigator) this.payload;
                kotlin.jvm.functions.Function0 onStart = (kotlin.jvm.functions.Function0) this.user;
                UserViewModel userViewModel = (UserViewModel) this.context;
                // The call order canFollow, user, showFollow, navigator, view model, onStart
                // follows the kind 0 constructor's parameters, not the order the locals were read.
                ProfileScreenKt.UserActionSheet(canFollow, user, showFollow, navigator, userViewModel, onStart, c, i);

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;

                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here the Modifier comes from context, whereas kind 3 keeps its Modifier in user.
                MomentScreenKt.PlatformHandleRow((String) this.first, (String) this.payload, (kotlin.jvm.functions.Function0) this.user, (androidx.compose.ui.Modifier) this.context, this.flag, this.onSuccess, c, i3);

                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;

                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // flag goes first and onSuccess fifth, after the Function0 held in user.
                EmojiReactions.VoiceSettingsDialog(this.flag, (kotlin.jvm.functions.Function1) this.first, (kotlin.jvm.functions.Function1) this.payload, (kotlin.jvm.functions.Function0) this.user, this.onSuccess, (kotlin.jvm.functions.Function1) this.context, c, i3);

                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;

                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // These casts match only the kind 3 constructor: the table view comes from context
                // and the Modifier from user, passed just before the Composer.
                OkeyTableScreen.renderStatusBar((OkeyTableViewModel) this.first, (OkeyUiState) this.payload, (OkeyTableView) this.context, this.flag, this.onSuccess, (androidx.compose.ui.Modifier) this.user, c, i3);

                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * For every kind, this is the second boolean the screen receives, passed after flag.
     */
    public final boolean onSuccess;
    /**
     * Compose change flags captured from the original call; invoke ORs in 1 before normalizing
     * them.
     */
    public final int flags;
}
