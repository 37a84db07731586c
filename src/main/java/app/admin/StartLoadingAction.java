/*
 * A click handler that sets loading to TRUE and clears the error to null, then launches a
 * DmContextLoader in the stored scope. The loader gets the two ids and the result, page, error and
 * loading holders. Both states are updated before the launch, so loading shows and no earlier
 * error remains even before the loader runs, and invoke returns without waiting.
 */
package app.admin;

import com.pelvalin.app.AppState;

/** Marks loading, clears the error and starts the DM context loader. */
public final class StartLoadingAction implements kotlin.jvm.functions.Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.runtime.MutableState loadingState;
    public final androidx.compose.runtime.MutableState errorState;
    public final AppState api;
    /**
     * startId becomes the loader's first id and endId its aroundMessageId.
     */
    public final long startId;
    public final long endId;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState pageState;

    public StartLoadingAction(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loadingState, androidx.compose.runtime.MutableState errorState, AppState api, long startId, long endId, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState pageState) {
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
        androidx.compose.runtime.MutableState loading = this.loadingState;
        loading.setValue(flag);
        androidx.compose.runtime.MutableState error = this.errorState;
        // Cleared before the loader is created, so an error from an earlier attempt does not show
        // during this one.
        error.setValue(null);
        AppState api = this.api;
        androidx.compose.runtime.MutableState result = this.resultState;
        androidx.compose.runtime.MutableState page = this.pageState;
        long fromId = this.startId;
        long aroundMessageId = this.endId;
        // The loader receives the same error and loading holders that were just reset here.
        DmContextLoader loader = new DmContextLoader(api, fromId, aroundMessageId, result, page, error, loading);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loader);
        return kotlin.Unit.INSTANCE;
    }
}
