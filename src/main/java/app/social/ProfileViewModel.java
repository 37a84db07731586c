package app.social;

import com.pelvalin.app.AppState;

public final class ProfileViewModel extends androidx.lifecycle.a0_2 {
    public String pendingMessage;
    public q7.q0_2 loadJob;
    public final AppState session;
    public final long userId;
    public final app.flow.Z_2 profileState;
    public final app.flow.Z_2 loadingState;

    /**
     * Both state holders must exist before reload runs, because reload writes to them.
     */
    public ProfileViewModel(AppState session, long userId, int tab) {
        this.session = session;
        this.userId = userId;
        this.profileState = app.flow.L_2.c(null);
        this.loadingState = app.flow.L_2.c(0);
        reload(tab);
    }

    public final void reload(int tab) {
        this.loadingState.f(null, Integer.valueOf(tab));
        this.profileState.setValue(null);
        // Clearing here keeps a message left from an earlier load from being handled after a tab
        // switch.
        this.pendingMessage = null;
        // cancel the previous load before starting a new one
        q7.i0_2 job = this.loadJob;
        if (job != null) {
            job.d(null);
        }
        // The job is kept so the next reload can cancel it.
        this.loadJob = q7.y_2.y(androidx.lifecycle.V_2.h(this), null, null, new FollowListLoader(this, tab, null), 3);
    }
}
