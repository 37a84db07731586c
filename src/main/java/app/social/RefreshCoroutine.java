package app.social;

/**
 * Runs the pending message through PendingMessageLoader once, then drops it.
 */
public final class RefreshCoroutine extends Y6.i_2 implements f7.e_2 {
    public final ProfileViewModel viewModel;

    public RefreshCoroutine(ProfileViewModel viewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new RefreshCoroutine(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        ProfileViewModel viewModel = this.viewModel;
        String message = viewModel.pendingMessage;
        // handle a pending message only on the first tab
        if (message != null && ((Number) viewModel.loadingState.getValue()).intValue() == 0) {
            // Cleared before the launch so that a second run does not start a second loader for
            // the same message.
            viewModel.pendingMessage = null;
            q7.y_2.y(androidx.lifecycle.V_2.h(viewModel), null, null, new PendingMessageLoader(viewModel, message, null), 3);
        }
        return R6.D_2.a;
    }
}
