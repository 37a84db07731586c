/*
 * Wraps one of five screen composables as a Function2 of composer and changed mask, so the same
 * screen can be invoked again with its captured session, user id and navigator. Kind 0 renders the
 * report reasons, 1 a family detail screen, 2 a moment item, 3 the moments screen, and any other
 * kind the room content.
 */
package app.social;

import com.pelvalin.app.AppState;

import app.family.MomentAuthorUiKt;
import app.login.UiHelpers;
import app.moments.ui.AppUtils;
import app.nav.AppNavigator;
import app.room3.RoomScreenKt;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final AppState session;
    public final long userId;
    public final AppNavigator callbacks;
    public final int flags;

    /**
     * The argument order differs from the field order: flags comes first, then kind, then userId,
     * session and callbacks.
     */
    public ScreenContent(int flags, int kind, long userId, AppState session, AppNavigator callbacks) {
        this.kind = kind;
        this.session = session;
        this.userId = userId;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // flags | 1 sets bit 0 before updateChangedFlags, so flags 4 becomes 5 and flags 5
                // stays 5.
                ReportReasons.ReportReasonsScreen(session, userId, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 1:
                AppUtils.FamilyDetailScreen(session, userId, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 2:
                MomentAuthorUiKt.momentItem(session, userId, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            case 3:
                UiHelpers.renderMomentsScreen(session, userId, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            // Catches 4 and any other value, negatives included.
            default:
                RoomScreenKt.RoomContent(session, userId, callbacks, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
