package app.ui.rows;

import com.pelvalin.app.AppState;

public final class LogoutWorker extends Y6.i_2 implements f7.e_2 {
    public final AppState session;

    public LogoutWorker(AppState appState, W6.e_2 continuation) {
        super(2, continuation);
        this.session = appState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new LogoutWorker(this.session, continuation);
    }

    @Override
    public final Object invoke(Object t, Object p1) {
        // Every call builds a fresh worker and runs it straight away. The result is always Unit.
        LogoutWorker worker = (LogoutWorker) this.create((q7.w_2) t, (W6.e_2) p1);
        R6.D_2 unit = R6.D_2.a;
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a suspended = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // The only effect is logout on the captured AppState. The suspended marker is never
        // returned, so the work finishes in one call.
        this.session.logout();
        return R6.D_2.a;
    }
}
