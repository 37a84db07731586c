/*
 * Captures an AppState, a no-argument callback and a changed-flags int. On invoke it calls one of
 * several screen or button composables, chosen by kind, with those values and the supplied
 * Composer. Every branch except kind 3 unboxes the Integer argument without using it, sets bit 0
 * of the stored changed value, passes it through updateChangedFlags and returns Unit. Kinds 8 and
 * 9 reach the same composable, as do 10 and 11, and every kind above 13 goes to the default top
 * bar.
 */
package app.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.assistant.AssistantChat;
import app.avatar.render.RoomDefaults;
import app.avatar.render.AvatarScreenContentKt;
import app.feed.HomeScreens;
import app.login.ComposeHelpers;
import app.login.UiHelpers;
import app.telratra.TelraTraStoreScreenKt;
import app.ui.settings.BaseTextLayout;
import app.ui.user.AboutScreens;
import com.pelvalin.app.AppState;
import com.pelvalin.app.ui.room.noka.NokaSahnesiKt;

/* Re-invokes one of several composables with the captured arguments, selected by kind. */
public final class ComposeWrapper implements Function2 {
    /**
     * Picks the target composable; several values share a target, as the cases in invoke show.
     */
    public final int kind;
    /**
     * The AppState handed to every target as its first argument.
     */
    public final AppState flags;
    public final Function0 content;
    /**
     * Changed flags carried into the callee; for kind 3 they pass through unchanged.
     */
    public final int changed;

    /**
     * Arguments come as state, callback, changed, kind: the kind is the last parameter, not the
     * first.
     */
    public ComposeWrapper(AppState appState, Function0 function0, int i, int i5) {
        this.kind = i5;
        this.flags = appState;
        this.content = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // The cast happens once here, so a non-Integer argument fails before any branch runs. A
        // null one fails later, at the unbox inside the chosen branch.
        Integer integer = (Integer) obj2;
        switch (kind) {
            case 0:
                {
                    integer.intValue();
                    // For example, a stored changed of 6 becomes 7 before updateChangedFlags sees
                    // it. A value that already has bit 0 set is left as it is by the OR.
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    SettingsScreens.SettingsScreen(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    TelraTraStoreScreenKt.TelraTraStoreScreen(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AboutScreens.aboutScreen(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // Kind 3 alone passes the raw integer and the unmodified changed value, and
                    // returns the callee's result instead of Unit.INSTANCE.
                    int intValue = integer;
                    Function0 content = this.content;
                    int changed = this.changed;
                    // The argument order differs from the other branches: changed comes third, the
                    // Composer fourth and the raw integer fifth.
                    return NokaSahnesiKt.buildSceneSlot(this.flags, content, changed, composer, intValue);
                }
            case 4:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AboutScreens.AutoApprovalSetting(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    BaseTextLayout.EarningSettingsSection(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AssistantChat.AssistantBanner(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    UiHelpers.renderPasswordScreen(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            // Kinds 8 and 9 both render the sign-up button with the same arguments.
            case 8:
            case 9:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposeHelpers.signUpButton(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            // Kinds 10 and 11 both render the guest login button with the same arguments.
            case 10:
            case 11:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ComposeHelpers.guestLoginButton(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    AvatarScreenContentKt.AvatarScreenContent(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    RoomDefaults.AvatarScreen(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
            // Kind 14, and any value not listed above, negatives included, renders the home top
            // bar.
            default:
                {
                    integer.intValue();
                    int b2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    HomeScreens.TopBar(this.flags, this.content, composer, b2);
                    return Unit.INSTANCE;
                }
        }
    }
}
