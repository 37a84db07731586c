/*
 * A suspend lambda that, when run, launches a separate coroutine in a stored scope to run a
 * RoomNoticeLoader over the AppState and two Compose states. It returns without waiting for that
 * coroutine. invoke makes a fresh copy bound to the given continuation through create and runs its
 * body at once.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class LaunchSaveJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppState app;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;

    public LaunchSaveJob(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.app = appState;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // All four captured values carry over, so every run launches into the same scope with the
        // same states.
        return new LaunchSaveJob(this.scope, this.app, this.stateA, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchSaveJob job = (LaunchSaveJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here, before anything is launched.
        kotlin.ResultKt.throwOnFailure(obj);
        AppState appState = this.app;
        RoomNoticeLoader function22 = new RoomNoticeLoader(appState, this.stateA, this.stateB);
        // The scope handed to invoke is ignored; the launch always targets the scope captured at
        // construction.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> function22.invoke(c));
        return kotlin.Unit.INSTANCE;
    }
}
