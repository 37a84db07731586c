/*
 * Click handler that sets a loading flag and launches a background job in the supplied coroutine
 * scope. The constructor used decides the job. The one taking fields first sets kind 1, clears the
 * input lines and starts ApiCallStatusJob. The one taking scope first sets kind 0 and starts
 * SaveLinesCoroutine with the field list. Both hand the same loading and error states to the
 * launched job.
 */
package app.admin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadDataAction implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.snapshots.SnapshotStateList fields;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;
    public final com.pelvalin.app.AppState appState;
    public final androidx.compose.runtime.MutableState errorState;

    public LoadDataAction(androidx.compose.runtime.snapshots.SnapshotStateList fields, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, com.pelvalin.app.AppState appState, androidx.compose.runtime.MutableState errorState) {
        this.kind = 1;
        this.fields = fields;
        this.scope = scope;
        this.loadingState = loadingState;
        this.appState = appState;
        this.errorState = errorState;
    }

    /**
     * Parameter order alone picks the kind, since both constructors take the same five types.
     */
    public LoadDataAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.snapshots.SnapshotStateList fields, com.pelvalin.app.AppState appState, androidx.compose.runtime.MutableState errorState) {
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
                androidx.compose.runtime.MutableState loadingState = this.loadingState;
                // Loading is set before launch, so observers of loadingState see true before the
                // launched code runs. The job receives that same state object.
                loadingState.setValue(Boolean.TRUE);
                com.pelvalin.app.AppState appState = this.appState;
                androidx.compose.runtime.MutableState errorState = this.errorState;
                androidx.compose.runtime.snapshots.SnapshotStateList fieldList = fields;
                SaveLinesCoroutine saveJob = new SaveLinesCoroutine(fieldList, appState, loadingState, errorState);
                // An empty context with default start runs the job under the scope's own context.
                // The launch call returns at once without waiting for the job.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, saveJob);
                return Unit.INSTANCE;
            default:
                // Clears the three input lines before starting the request.
                for (int index = 0; index < 3; index++) {
                    // fields must hold at least three entries. Otherwise set throws
                    // IndexOutOfBoundsException before loading is set or anything is launched.
                    fields.set(index, "");
                }
                loadingState = this.loadingState;
                loadingState.setValue(Boolean.TRUE);
                appState = this.appState;
                errorState = this.errorState;
                ApiCallStatusJob statusJob = new ApiCallStatusJob(appState, loadingState, errorState);
                // ApiCallStatusJob is wrapped in a lambda that ignores the launched scope and
                // passes only the continuation to its invoke.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> statusJob.invoke(c));
                return Unit.INSTANCE;
        }
    }
}
