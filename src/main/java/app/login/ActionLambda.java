package app.login;

import com.pelvalin.app.AppState;

/**
 * Replays one showLoginScreen call with the captured AppState and four callbacks. Their order in
 * the call matches the constructor order.
 */
public final class ActionLambda implements f7.e_2 {
    public final int $$changed1;
    public final f7.a $onForgotPassword;
    public final f7.a $onRegister;
    public final f7.a $returnToAuthMode;
    public final AppState $startScreen;
    // Selects which lambda body invoke runs
    public final int variant;
    public final f7.a $createRoom;

    public ActionLambda(AppState startScreen, f7.a onRegister, f7.a onForgotPassword, f7.a createRoom, f7.a returnToAuthMode, int changed1, int variant) {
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
                Z.m_2 composer = (Z.m_2) composerArg;
                // OR-ing in 1 turns 0 into 1. changedArg from the caller is not read in either
                // branch.
                int updateChangedFlags = Z.y_2.L(this.$$changed1 | 1);
                ChatScreenBase.showLoginScreen(this.$startScreen, this.$onRegister, this.$onForgotPassword, this.$createRoom, this.$returnToAuthMode, composer, updateChangedFlags);
                return R6.D_2.a;
            }
            default: {
                Z.m_2 composer = (Z.m_2) composerArg;
                int updateChangedFlags = Z.y_2.L(this.$$changed1 | 1);
                ChatScreenBase.showLoginScreen(this.$startScreen, this.$onRegister, this.$onForgotPassword, this.$createRoom, this.$returnToAuthMode, composer, updateChangedFlags);
                return R6.D_2.a;
            }
        }
    }
}
