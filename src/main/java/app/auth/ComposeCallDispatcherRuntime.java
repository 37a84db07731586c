package app.auth;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Library code that R8 merged into ComposeCallDispatcher (its kinds 5, 6, 16 and 21), moved out of
// ComposeCallDispatcher.java: the restart lambdas of lifecycle-runtime-compose's LifecycleResumeEffect and its private
// LifecycleResumeEffectImpl, of the Compose runtime's ComposableLambdaImpl and of runtime-saveable's
// SaveableStateHolderImpl.SaveableStateProvider. The libraries' own classes are the one copy that is built; this file
// stays out of the build.
final class ComposeCallDispatcherRuntime {
    static Object invokeLibraryKind(ComposeCallDispatcher d, Composer composer, Integer changed) {
        switch (d.kind) {
            case 5:
                changed.getClass();
                // action goes through uncast, so any object type reaches p0_2.f.
                p0_2.f(d.action, (androidx.lifecycle.v_2) d.argument, (Function1) d.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(d.flags | 1));
                return Unit.INSTANCE;
            case 6:
                changed.intValue();
                p0_2.g((androidx.lifecycle.v_2) d.action, (V1.h_2) d.argument, (Function1) d.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(d.flags | 1));
                return Unit.INSTANCE;
            case 16:
                changed.intValue();
                ((h0.d_2) d.action).k(d.argument, d.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(d.flags) | 1);
                return Unit.INSTANCE;
            case 21:
                changed.getClass();
                ((i0.c_2) d.action).a(d.argument, (h0.d_2) d.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(d.flags | 1));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
