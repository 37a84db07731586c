/*
 * Turns a navigator and a user id into a no-argument callback, with kind choosing which navigator
 * method receives the id. Kinds 0, 1 and 3 open a room, 2 and 4 open a moment, and any other kind
 * opens a family.
 */
package app.social;

import app.nav.AppNavigator;

public final class ActionRunnable implements kotlin.jvm.functions.Function0 {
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
                return kotlin.Unit.INSTANCE;
            case 1:
                callbacks.openRoom(userId);
                return kotlin.Unit.INSTANCE;
            case 2:
                callbacks.openMoment(userId);
                return kotlin.Unit.INSTANCE;
            case 3:
                callbacks.openRoom(userId);
                return kotlin.Unit.INSTANCE;
            case 4:
                callbacks.openMoment(userId);
                return kotlin.Unit.INSTANCE;
            // Catches 5 and every value outside 0 to 4, negatives included.
            default:
                callbacks.openFamily(userId);
                return kotlin.Unit.INSTANCE;
        }
    }
}
