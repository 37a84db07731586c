/*
 * A no-argument action that launches a coroutine in a stored scope, carrying the AppState and five
 * Compose states. kind 0 first sets the loading state to true and then launches a
 * SaveRoomNoticeAction; any other kind launches a RunAndToggleFlag without setting anything
 * itself. Both use an empty context and default start, so invoke returns Unit while the work
 * continues in the scope.
 */
package app.admin;

import app.okey.RunAndToggleFlag;
import com.pelvalin.app.AppState;

public final class LaunchAdminActions implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;
    public final AppState app;
    public final androidx.compose.runtime.MutableState stateC;
    public final androidx.compose.runtime.MutableState stateD;
    public final androidx.compose.runtime.MutableState loading;
    public final int kind;

    /**
     * The second argument goes into loading, not stateA; the next four fill stateA, stateB, stateC
     * and stateD in order.
     */
    public LaunchAdminActions(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState, AppState appState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.app = appState;
        this.stateA = mutableState2;
        this.stateB = mutableState3;
        this.stateC = mutableState4;
        this.stateD = mutableState5;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState mutableState = this.loading;
                Boolean bool = Boolean.TRUE;
                // Set before the launch call, so true is in place before the coroutine body can
                // run.
                mutableState.setValue(bool);
                AppState appState = this.app;
                androidx.compose.runtime.MutableState mutableState2 = this.stateA;
                androidx.compose.runtime.MutableState mutableState3 = this.stateB;
                androidx.compose.runtime.MutableState mutableState4 = this.stateC;
                androidx.compose.runtime.MutableState mutableState5 = this.stateD;
                // After a leading null, this passes stateA, stateB, loading, stateC, stateD and
                // app, in that order.
                SaveRoomNoticeAction function2 = new SaveRoomNoticeAction(null, mutableState2, mutableState3, mutableState, mutableState4, mutableState5, appState);
                // The lambda ignores the scope it receives and hands only the continuation to the
                // action.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> function2.invoke(c));
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState mutableState6 = this.loading;
                AppState appState2 = this.app;
                androidx.compose.runtime.MutableState mutableState7 = this.stateC;
                androidx.compose.runtime.MutableState mutableState8 = this.stateD;
                androidx.compose.runtime.MutableState mutableState9 = this.stateA;
                androidx.compose.runtime.MutableState mutableState10 = this.stateB;
                // Here loading comes right after the null, ahead of stateA, stateB, stateC, stateD
                // and app.
                RunAndToggleFlag function22 = new RunAndToggleFlag(null, mutableState6, mutableState9, mutableState10, mutableState7, mutableState8, appState2);
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> function22.invoke(c));
                return kotlin.Unit.INSTANCE;
        }
    }
}
