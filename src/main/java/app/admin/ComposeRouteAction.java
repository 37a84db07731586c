/*
 * Replays one of six dialog or sheet composables that all take the same five values: adjusted
 * changed flags, the composer, the app state, a dismiss callback and a selection callback. The
 * first constructor takes kind from the caller and the second fixes it at 4. invoke casts the
 * composer, unboxes the second argument without using it, and dispatches on kind.
 */
package app.admin;

import androidx.compose.runtime.Composer;
import app.assistant.AssistantChat;
import app.family.LeagueUi;
import app.notifications.NotificationUiKt;
import app.ui.user.AboutScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRouteAction implements Function2 {
    public final int kind;
    public final com.pelvalin.app.AppState appState;
    public final Function0 onDismiss;
    public final Function1 onSelect;
    public final int changedFlags;

    public ComposeRouteAction(com.pelvalin.app.AppState appState, Function0 onDismiss, Function1 onSelect, int changedFlags, int kind) {
        this.kind = kind;
        this.appState = appState;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes onSelect before onDismiss and no kind. Passing kind 4 to the first constructor reaches
     * the same showLeagueDialog branch.
     */
    public ComposeRouteAction(com.pelvalin.app.AppState appState, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.kind = 4;
        this.appState = appState;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // Each branch computes the flags inline as the first argument, setting bit 0 of
        // changedFlags before updateChangedFlags. Kinds above 4 and negative kinds both fall to
        // NotificationsSheet in default.
        switch (kind) {
            case 0:
                AboutScreens.ProfileDialog(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, appState, onDismiss, onSelect);
                return Unit.INSTANCE;
            case 1:
                AboutScreens.UserDialog(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, appState, onDismiss, onSelect);
                return Unit.INSTANCE;
            case 2:
                AboutScreens.ActionDialog(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, appState, onDismiss, onSelect);
                return Unit.INSTANCE;
            case 3:
                AssistantChat.ChatScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, appState, onDismiss, onSelect);
                return Unit.INSTANCE;
            case 4:
                {
                    // Kind 4 copies fields into locals first but forwards the same values in the
                    // same order as the other branches.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    com.pelvalin.app.AppState appState = this.appState;
                    Function1 onSelect = this.onSelect;
                    LeagueUi.showLeagueDialog(flags, composer, appState, onDismiss, onSelect);
                    return Unit.INSTANCE;
                }
            default:
                NotificationUiKt.NotificationsSheet(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, appState, onDismiss, onSelect);
                return Unit.INSTANCE;
        }
    }
}
