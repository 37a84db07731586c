package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submit handler. It raises loadingState, then launches a coroutine in scope that receives
 * loadingState and errorState.
 */
public final class LoadDataAction implements Function0 {
    public final int kind;
    public final j0.p_2 fields;
    public final q7.w_2 scope;
    public final Z.d0_2 loadingState;
    public final com.pelvalin.app.AppState appState;
    public final Z.d0_2 errorState;

    public LoadDataAction(j0.p_2 fields, q7.w_2 scope, Z.d0_2 loadingState, com.pelvalin.app.AppState appState, Z.d0_2 errorState) {
        this.kind = 1;
        this.fields = fields;
        this.scope = scope;
        this.loadingState = loadingState;
        this.appState = appState;
        this.errorState = errorState;
    }

    /**
     * Kind 0. Scope comes first here, while the other constructor puts fields first and gives kind
     * 1. The kind is chosen by argument order alone.
     */
    public LoadDataAction(q7.w_2 scope, Z.d0_2 loadingState, j0.p_2 fields, com.pelvalin.app.AppState appState, Z.d0_2 errorState) {
        this.kind = 0;
        this.scope = scope;
        this.loadingState = loadingState;
        this.fields = fields;
        this.appState = appState;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Z.d0_2 loadingState = this.loadingState;
                // Loading is raised before the launch, so it already reads true when the coroutine
                // starts.
                loadingState.setValue(Boolean.TRUE);
                com.pelvalin.app.AppState appState = this.appState;
                Z.d0_2 errorState = this.errorState;
                j0.p_2 fieldList = fields;
                SaveLinesCoroutine saveJob = new SaveLinesCoroutine(fieldList, appState, loadingState, errorState, null);
                q7.y_2.y(scope, null, null, saveJob, 3);
                return Unit.INSTANCE;
            default:
                // Clears the three input lines before starting the request.
                for (int index = 0; index < 3; index++) {
                    fields.set(index, "");
                }
                // In kind 1 the lines are cleared before loading is raised, and fields is not
                // passed to ApiCallStatusJob.
                loadingState = this.loadingState;
                loadingState.setValue(Boolean.TRUE);
                appState = this.appState;
                errorState = this.errorState;
                ApiCallStatusJob statusJob = new ApiCallStatusJob(appState, loadingState, errorState, null);
                q7.y_2.y(scope, null, null, statusJob, 3);
                return Unit.INSTANCE;
        }
    }
}
