/*
 * Coroutine body that atomically rewrites the view model's state flow with a copy of its current
 * value. It then launches the public-dealer load as a separate coroutine in the view model scope.
 * The reset is committed before the load starts, so the load begins from the reset state.
 */
package app.dealer;

// Resets part of the view model state, then starts LoadPublicDealers in the view model scope
public final class ResetStateSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DiamondGiftViewModel viewModel;

    public ResetStateSuspend(DiamondGiftViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ResetStateSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        DiamondGiftViewModel vm = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow flow;
        // Compare-and-set retry: it reads the current value, builds a copy, and commits it only if
        // the flow still holds that value. If another writer changed the flow in between, the loop
        // retries with the newer value, so no concurrent update is lost.
        while (true) {
            flow = vm.mutableState;
            Object current = flow.getValue();
            // The trailing 379 is the mask that decides which fields this copy takes from current.
            Object next = GoldExchangeState.copy(
                (GoldExchangeState) current,
                null,
                false,
                null, null,
                null, null,
                null, null,
                null,
                379
            );
            if (flow.compareAndSet(current, next)) {
                break;
            }
        }

        // launch returns at once, so this body finishes without waiting for the load to complete.
        kotlinx.coroutines.BuildersKt.launch(
            androidx.lifecycle.ViewModelKt.getViewModelScope(vm),
            kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT,
            (scope, c) -> LoadPublicDealersKt.loadPublicDealers(vm, c)
        );
        return kotlin.Unit.INSTANCE;
    }
}
