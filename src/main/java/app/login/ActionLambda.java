/*
 * Wraps a call to ChatScreenBase.showLoginScreen so it can run later as a two-argument function.
 * The constructor captures the start screen, four callbacks and a changed mask. invoke then
 * replays the call against whatever Composer it receives. Both switch branches make the same call,
 * so the result does not depend on variant.
 */
package app.login;

import com.pelvalin.app.AppState;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int $$changed1;
    public final kotlin.jvm.functions.Function0 $onForgotPassword;
    public final kotlin.jvm.functions.Function0 $onRegister;
    public final kotlin.jvm.functions.Function0 $returnToAuthMode;
    public final AppState $startScreen;
    // Selects which lambda body invoke runs
    public final int variant;
    public final kotlin.jvm.functions.Function0 $createRoom;

    /**
     * All fields are final and set only here, so every invoke replays exactly the arguments this
     * instance was built with.
     */
    public ActionLambda(AppState startScreen, kotlin.jvm.functions.Function0 onRegister, kotlin.jvm.functions.Function0 onForgotPassword, kotlin.jvm.functions.Function0 createRoom, kotlin.jvm.functions.Function0 returnToAuthMode, int changed1, int variant) {
        this.variant = variant;
        this.$startScreen = startScreen;
        this.$onRegister = onRegister;
        this.$onForgotPassword = onForgotPassword;
        this.$createRoom = createRoom;
        this.$returnToAuthMode = returnToAuthMode;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // changedArg is never read; the captured mask gets its lowest bit set first, so a
                // stored 4 is passed on as updateChangedFlags(5).
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                ChatScreenBase.showLoginScreen(this.$startScreen, this.$onRegister, this.$onForgotPassword, this.$createRoom, this.$returnToAuthMode, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1 | 1);
                ChatScreenBase.showLoginScreen(this.$startScreen, this.$onRegister, this.$onForgotPassword, this.$createRoom, this.$returnToAuthMode, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
