package app.admin;

import com.pelvalin.app.AppState;

public final class LaunchSaveJob extends Y6.i_2 implements f7.e_2 {
    public final AppState app;
    public final q7.w_2 scope;
    public final Z.d0_2 stateA;
    public final Z.d0_2 stateB;

    public LaunchSaveJob(q7.w_2 coroutineScope, AppState appState, Z.d0_2 mutableState, Z.d0_2 mutableState2, W6.e_2 continuation) {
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
        LaunchSaveJob job = (LaunchSaveJob) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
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
        q7.y_2.y(this.scope, null, null, function22, 3);
        return R6.D_2.a;
    }
}
