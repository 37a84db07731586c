/*
 * Replays one of two composable calls, chosen by kind, that both take a boolean and a Function0
 * callback. invoke casts the Composer and unboxes the Integer once before the switch, so both
 * happen for every kind.
 */
package app.room;

import app.login.ChatScreenBase;

public final class ComposeDispatchD implements kotlin.jvm.functions.Function2 {

    // Selects which composable call invoke performs
    public final int kind;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 callback;
    public final int changed;

    public ComposeDispatchD(boolean flag, kotlin.jvm.functions.Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // Kind 0 picks the first call; any other value shows VerificationStatusScreen.
        switch (kind) {
            case 0: {
                android.support.v4.media.session.b_2.j(flag, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ChatScreenBase.VerificationStatusScreen(flag, callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
