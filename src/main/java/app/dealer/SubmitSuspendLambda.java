/*
 * Coroutine body that loads more gift history from the view model's state flow. It reads the state
 * once. If the cursor is non-null and getLoadingMore() is false, it sets the loading-more flag
 * through a compare-and-set loop and launches FamilyChatController in the view model scope with
 * the view model, that earlier snapshot and the cursor. A null cursor or a load already marked as
 * running ends it with Unit and no change.
 */
package app.dealer;

public final class SubmitSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StatusViewModel viewModel;

    public SubmitSuspendLambda(StatusViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SubmitSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((SubmitSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj0, (kotlin.coroutines.Continuation) obj1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        Object coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj0);
        StatusViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.mutableState;
        GiftHistoryState giftHistoryState = (GiftHistoryState) mutableStateFlow.getValue();
        String str = giftHistoryState.getCursor();
        // For example, cursor "abc" with loadingMore false goes ahead, while a null cursor or
        // loadingMore true skips the request.
        if (str != null && !giftHistoryState.getLoadingMore()) {
            Object value;
            // Mark as loading before the request is launched.
            do {
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, GiftHistoryState.copy((GiftHistoryState) value, null, null, null, true, 7)));
            // FamilyChatController receives giftHistoryState as read before the flag was set, so
            // that snapshot still has loadingMore false.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FamilyChatController(viewModel, giftHistoryState, str, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
