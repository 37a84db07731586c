package app.social;

import com.pelvalin.app.AppState;

import app.family.MomentAuthorUiKt;
import app.login.UiHelpers;
import app.moments.ui.AppUtils;
import app.nav.AppNavigator;
import app.room3.RoomScreenKt;

/**
 * Draws the screen chosen by kind with the same session, user id and navigator.
 */
public final class ScreenContent implements f7.e_2 {
    public final int kind;
    public final AppState session;
    public final long userId;
    public final AppNavigator callbacks;
    public final int flags;

    public ScreenContent(int flags, int kind, long userId, AppState session, AppNavigator callbacks) {
        this.kind = kind;
        this.session = session;
        this.userId = userId;
        this.callbacks = callbacks;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Z.m_2 composer = (Z.m_2) obj;
        ((Integer) obj2).intValue();
        // Kinds 0 to 3 each pick a screen. Any other value, including negative ones, falls to
        // RoomContent. The second argument is unboxed, so it must be a non-null Integer, but its
        // value is not used. Bit 0 of flags is always set before passing it on.
        switch (kind) {
            case 0:
                ReportReasons.ReportReasonsScreen(session, userId, callbacks, composer, Z.y_2.L(flags | 1));
                return R6.D_2.a;
            case 1:
                AppUtils.FamilyDetailScreen(session, userId, callbacks, composer, Z.y_2.L(flags | 1));
                return R6.D_2.a;
            case 2:
                MomentAuthorUiKt.momentItem(session, userId, callbacks, composer, Z.y_2.L(flags | 1));
                return R6.D_2.a;
            case 3:
                UiHelpers.renderMomentsScreen(session, userId, callbacks, composer, Z.y_2.L(flags | 1));
                return R6.D_2.a;
            default:
                RoomScreenKt.RoomContent(session, userId, callbacks, composer, Z.y_2.L(flags | 1));
                return R6.D_2.a;
        }
    }
}
