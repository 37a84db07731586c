/*
 * Holds a deferred navigation action. When invoked, it opens the follows screen for the held user
 * through AppNavigator, passing 0 as the first argument for kind 0 and 1 for any other kind.
 */
package app.social;

import app.nav.AppNavigator;
import com.pelvalin.app.data.net.PublicUserDto;

public final class FollowUserTask implements kotlin.jvm.functions.Function0 {

    // selects the first argument passed to openFollows
    public final int __kind;
    public final PublicUserDto user;
    public final AppNavigator callback;

    public FollowUserTask(AppNavigator navigator
            , PublicUserDto user
            , int kind) {
        this.__kind = kind;
        this.callback = navigator;
        this.user = user;
    }

    @Override
    public final Object invoke() {
        switch (this.__kind) {
            case 0: {
                AppNavigator navigator = this.callback;
                // The user id is read when the action runs, not when it is built.
                navigator.openFollows(0, user.getId());
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AppNavigator navigator = this.callback;
                // Every kind other than 0, not only 1, reaches this branch and passes 1.
                navigator.openFollows(1, this.user.getId());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
