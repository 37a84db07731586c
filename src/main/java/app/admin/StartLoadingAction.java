package app.admin;

import com.pelvalin.app.AppState;

/** Marks loading, clears the error and starts the DM context loader. */
public final class StartLoadingAction implements f7.a {
    public final q7.w_2 scope;
    public final Z.d0_2 loadingState;
    public final Z.d0_2 errorState;
    public final AppState api;
    public final long startId;
    public final long endId;
    public final Z.d0_2 resultState;
    public final Z.d0_2 pageState;

    public StartLoadingAction(q7.w_2 scope, Z.d0_2 loadingState, Z.d0_2 errorState, AppState api, long startId, long endId, Z.d0_2 resultState, Z.d0_2 pageState) {
        super();
        this.scope = scope;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.api = api;
        this.startId = startId;
        this.endId = endId;
        this.resultState = resultState;
        this.pageState = pageState;
    }

    @Override
    public final Object invoke() {
        Boolean flag = Boolean.TRUE;
        Z.d0_2 loading = this.loadingState;
        // Loading is set and the old error cleared before the loader is built, so no error from an
        // earlier run remains while this one is pending.
        loading.setValue(flag);
        Z.d0_2 error = this.errorState;
        error.setValue(null);
        AppState api = this.api;
        Z.d0_2 result = this.resultState;
        Z.d0_2 page = this.pageState;
        long fromId = this.startId;
        long aroundMessageId = this.endId;
        // endId goes in as aroundMessageId. The loader gets the same error and loading states set
        // above.
        DmContextLoader loader = new DmContextLoader(api, fromId, aroundMessageId, result, page, error, loading, null);
        q7.y_2.y(scope, null, null, loader, 3);
        return R6.D_2.a;
    }
}
