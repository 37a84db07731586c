/*
 * A suspend lambda that reads the current period from the view model's UI state and passes it back
 * to selectPeriod, re-applying the selection already chosen. create copies the view model into a
 * fresh instance for each run, and invoke runs the body right away.
 */
package app.admin;

/** Re-selects the currently chosen analytics period. */
public final class ViewModelStateRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdminPeriodViewModel viewModel;

    public ViewModelStateRefreshCoroutine(AdminPeriodViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ViewModelStateRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body has no suspension point, so invoke returns only after selectPeriod has been
        // called.
        ViewModelStateRefreshCoroutine coroutine = (ViewModelStateRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        kotlin.ResultKt.throwOnFailure(result);
        AdminPeriodViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.StateFlow stateFlow = viewModel.getUiState();
        // The state is read once, so a period change after this read is not seen by this run.
        AnalizState analyticsState = (AnalizState) stateFlow.getValue();
        viewModel.selectPeriod(analyticsState.getDonem());
        return kotlin.Unit.INSTANCE;
    }
}
