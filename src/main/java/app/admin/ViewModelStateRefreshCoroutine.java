package app.admin;

/** Re-selects the currently chosen analytics period. */
public final class ViewModelStateRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdminPeriodViewModel viewModel;

    public ViewModelStateRefreshCoroutine(AdminPeriodViewModel viewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        return new ViewModelStateRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invokeSuspend runs straight through, so invoke returns the shared result right after it.
        ViewModelStateRefreshCoroutine coroutine = (ViewModelStateRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (W6.e_2) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        E4.a.O(result);
        AdminPeriodViewModel viewModel = this.viewModel;
        app.flow.Z_2 stateFlow = viewModel.uiState;
        AnalyticsState analyticsState = (AnalyticsState) stateFlow.getValue();
        // The period comes from the current state, so this refresh keeps whatever period is
        // already chosen.
        viewModel.selectPeriod(analyticsState.period);
        return kotlin.Unit.INSTANCE;
    }
}
