/*
 * Wraps one of two composable calls as a Function2 of composer and changed mask, so the call can
 * be run again later with the same captured arguments. The constructor used fixes kind. The form
 * taking AppState and AppNavigator sets 0 and leads to FollowsScreen. The form taking a String
 * label and a Function0 sets 1 and leads to ActionLabel.
 */
package app.social;

import app.ui.screen.AccountScreens;
import com.pelvalin.app.AppState;

import app.nav.AppNavigator;
import app.okey.OkeyTableScreen;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only the constructors set this. Any value other than 0 takes the ActionLabel branch.
     */
    public final int kind;
    public final Object target;
    public final long userId;
    public final int flags;
    public final Object callback;
    public final int index;

    public ActionLambda(int flags, int index, long userId, AppState target, AppNavigator callback) {
        this.kind = 0;
        this.target = target;
        this.userId = userId;
        this.flags = flags;
        this.callback = callback;
        this.index = index;
    }

    public ActionLambda(String target, long userId, kotlin.jvm.functions.Function0 callback, int flags, int index) {
        this.kind = 1;
        this.target = target;
        this.userId = userId;
        this.callback = callback;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer changed = (Integer) obj2;
        switch (kind) {
            case 0:
                changed.intValue();
                // In this case index, not flags, becomes the changed mask: an index of 4 becomes 5
                // after the OR, while flags passes through as a plain argument. The default case
                // swaps these two roles.
                AccountScreens.FollowsScreen((AppState) target, userId, flags, (AppNavigator) callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(index | 1));
                return kotlin.Unit.INSTANCE;
            default:
                String label = (String) target;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) callback;
                OkeyTableScreen.ActionLabel(label, userId, action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), index);
                return kotlin.Unit.INSTANCE;
        }
    }
}
