package app.admin;

import com.pelvalin.app.AppState;

public final class LaunchSaveJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AppState app;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState stateA;
    public final androidx.compose.runtime.MutableState stateB;

    public LaunchSaveJob(kotlinx.coroutines.CoroutineScope coroutineScope, AppState appState, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, W6.e_2 continuation) {
        super(2, continuation);
        this.scope = coroutineScope;
        this.app = appState;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new LaunchSaveJob(this.scope, this.app, this.stateA, this.stateB, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh job is created per call. The scope passed in is only cast, and the later launch
        // uses the scope captured at construction.
        LaunchSaveJob job = (LaunchSaveJob) create((kotlinx.coroutines.CoroutineScope) obj, (W6.e_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        AppState appState = this.app;
        RoomNoticeLoader function22 = new RoomNoticeLoader(appState, this.stateA, this.stateB, null);
        // Launches RoomNoticeLoader in the captured scope and returns without waiting for it.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, function22);
        return kotlin.Unit.INSTANCE;
    }
}
