/*
 * A suspend lambda that acts only for a non-negative request id when the view model is not busy
 * and its UI state reports an admin. In that case it marks the view model busy and calls
 * setStatusFilter with the id clamped to 0..1 and the status "submitted". Otherwise it does
 * nothing.
 */
package app.admin;

/** Submits the request once, if the current user is an admin and nothing is in progress. */
public final class SubmitWhenReadyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int requestId;

    public final AdminViewModel viewModel;

    public SubmitWhenReadyCoroutine(int requestId, AdminViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.requestId = requestId;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SubmitWhenReadyCoroutine(this.requestId, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        SubmitWhenReadyCoroutine coroutine = (SubmitWhenReadyCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.ResultKt.throwOnFailure(result);
        int requestId = this.requestId;
        // Negative ids skip both checks and the call.
        if (requestId >= 0) {
            AdminViewModel adminDetailViewModel = this.viewModel;
            if (!adminDetailViewModel.busy && ((AdminState) adminDetailViewModel.getUiState().getValue()).isAdmin()) {
                // busy is set before setStatusFilter, so a second run sees it and skips; nothing
                // in this class resets it.
                adminDetailViewModel.busy = true;
                // coerceIn clamps the id: 0 stays 0, 1 stays 1, and 5 becomes 1.
                adminDetailViewModel.setStatusFilter(kotlin.ranges.RangesKt.coerceIn(requestId, 0, 1), "submitted");
                return kotlin.Unit.INSTANCE;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
