package app.social;

import app.nav.AppNavigator;

/**
 * Opens the destination for userId. Kinds 0, 1 and 3 open a room, 2 and 4 open a moment, and every
 * other value opens a family.
 */
public final class ActionRunnable implements f7.a {
    public final int kind;
    public final AppNavigator callbacks;
    public final long userId;

    public ActionRunnable(AppNavigator callbacks, long userId, int kind) {
        this.kind = kind;
        this.callbacks = callbacks;
        this.userId = userId;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                callbacks.openRoom(userId);
                return R6.D_2.a;
            case 1:
                callbacks.openRoom(userId);
                return R6.D_2.a;
            case 2:
                callbacks.openMoment(userId);
                return R6.D_2.a;
            case 3:
                callbacks.openRoom(userId);
                return R6.D_2.a;
            case 4:
                callbacks.openMoment(userId);
                return R6.D_2.a;
            default:
                callbacks.openFamily(userId);
                return R6.D_2.a;
        }
    }
}
