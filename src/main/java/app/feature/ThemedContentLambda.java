package app.feature;

import V.R1_2;

import Z.d0_2;
import Z.l_2;
import Z.r_2;

import app.room.SupportActions;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 builds SupportActions with 3 and shows firstButtonContent; any other kind uses 4 and
 * secondButtonContent.
 */
public final class ThemedContentLambda implements Function2 {
    public final int kind;
    public final Context context;

    public final d0_2 state;

    public ThemedContentLambda(Context context, d0_2 state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 and D() is true, only V()
                // runs.
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).D()) {
                    ((r_2) composer).V();
                } else {
                    r_2 composerImpl = (r_2) composer;
                    // Each branch passes its own constant to b0, and p(false) follows once the
                    // click action is chosen.
                    composerImpl.b0(-1419966503);
                    Context context = this.context;
                    boolean contextChanged = composerImpl.h(context);
                    d0_2 state = this.state;
                    Object remembered = composerImpl.P();
                    // SupportActions is rebuilt only when h reports a context change or P returns
                    // l_2.a; a new state with the same context keeps the old object.
                    if (contextChanged || remembered == l_2.a) {
                        remembered = new SupportActions(context, state, 3);
                        composerImpl.m0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    composerImpl.p(false);
                    R1_2.i(onClick, null, false, null, null, null, null, null, null, CompressResult.firstButtonContent, composerImpl, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer2).D()) {
                    ((r_2) composer2).V();
                } else {
                    r_2 composerImpl2 = (r_2) composer2;
                    // Same steps as kind 0, with a different b0 constant.
                    composerImpl2.b0(-1419962342);
                    Context context2 = this.context;
                    boolean contextChanged2 = composerImpl2.h(context2);
                    d0_2 state2 = this.state;
                    Object remembered2 = composerImpl2.P();
                    if (contextChanged2 || remembered2 == l_2.a) {
                        remembered2 = new SupportActions(context2, state2, 4);
                        composerImpl2.m0(remembered2);
                    }
                    Function0 function0 = (Function0) remembered2;
                    composerImpl2.p(false);
                    R1_2.i(function0, null, false, null, null, null, null, null, null, CompressResult.secondButtonContent, composerImpl2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
