package app.dealer;

public final class SubmitSuspendLambda extends Y6.i_2 implements f7.e_2 {
    public final StatusViewModel viewModel;

    public SubmitSuspendLambda(StatusViewModel viewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new SubmitSuspendLambda(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj0, Object obj1) {
        return ((SubmitSuspendLambda) create((q7.w_2) obj0, (W6.e_2) obj1)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj0) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj0);
        StatusViewModel viewModel = this.viewModel;
        app.flow.Z_2 mutableStateFlow = viewModel.mutableState;
        GiftHistoryState giftHistoryState = (GiftHistoryState) mutableStateFlow.getValue();
        String str = giftHistoryState.filterText;
        // With no filter text, or while a load is already marked, nothing is launched.
        if (str != null && !giftHistoryState.loading) {
            Object value;
            // Mark as loading before the request is launched.
            do {
                // Each retry copies from the latest value, so concurrent changes to other fields
                // are kept.
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, GiftHistoryState.copy((GiftHistoryState) value, null, null, true, 7)));
            // The request gets the snapshot read before the loading flag was set, plus that
            // snapshot's filter text.
            q7.y_2.y(androidx.lifecycle.V_2.h(viewModel), null, null, new FamilyChatController(viewModel, giftHistoryState, str, null), 3);
        }
        return R6.D_2.a;
    }
}
