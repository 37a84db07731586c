/*
 * Coroutine body that acts only when the admin UI state holds a non-null modActionsNext value: it
 * swaps in an updated copy of the state, then starts a separate LoadModeratorActionsCoroutine with
 * the stored filter and that value. create builds a fresh instance around the same view model, and
 * invoke creates one and runs it with Unit. invokeSuspend does all its work without suspending,
 * and with a null next value it returns Unit and changes nothing.
 */
package app.admin;

public final class ClearErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdminViewModel $viewModel;

    public ClearErrorContinuation(AdminViewModel adminViewModel, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$viewModel = adminViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ClearErrorContinuation(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearErrorContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure; a successful value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        AdminViewModel adminViewModel = this.$viewModel;
        Long next = ((AdminState) adminViewModel.getUiState().getValue()).getModActionsNext();
        if (next != null) {
            long nextValue = next.longValue();
            // Next and filter are both read before the state copy below, so the load gets the
            // values from before the update.
            Long filter = ((AdminState) adminViewModel.getUiState().getValue()).getModActionsFilter();
            kotlinx.coroutines.flow.MutableStateFlow<AdminState> mutableStateFlow = adminViewModel.getUiState();
            AdminState value;
            // Atomically update the UI state before loading the next page
            do {
                // compareAndSet fails if another writer replaced the state between this read and
                // the swap; the loop then rebuilds the copy from the newer value until a swap
                // succeeds.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, AdminStateCopy.copy((AdminState) value, 0, false, false, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, false, null, false, null, -1048577, 127)));
            // The load is launched in the view model's scope rather than awaited here, so it runs
            // as its own job after the state is updated, and this body returns immediately.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(adminViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoadModeratorActionsCoroutineKt.LoadModeratorActionsCoroutine(adminViewModel, filter, nextValue, c));
        }
        return kotlin.Unit.INSTANCE;
    }
}
