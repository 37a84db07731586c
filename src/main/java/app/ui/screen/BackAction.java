/*
 * Invoking this asks ProfileViewModel to submit the profile, passing an ActionDispatcher bound to
 * the navigator's back method as the callback. submitProfile passes that callback on only when
 * validation succeeds.
 */
package app.ui.screen;

import kotlin.Unit;

import app.nav.AppNavigator;
import app.room.ActionDispatcher;

import kotlin.jvm.functions.Function0;

public final class BackAction implements Function0 {

    public final int kind;
    public final ProfileViewModel owner;
    public final AppNavigator navigator;

    public BackAction(ProfileViewModel owner, AppNavigator navigator, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                owner.submitProfile(new ActionDispatcher(0, this.navigator, AppNavigator.class, "back", "back()V", 0, 6));
                return Unit.INSTANCE;
            // Differs from kind 0 only in the last ActionDispatcher argument, 5 instead of 6.
            default:
                owner.submitProfile(new ActionDispatcher(0, this.navigator, AppNavigator.class, "back", "back()V", 0, 5));
                return Unit.INSTANCE;
        }
    }
}
