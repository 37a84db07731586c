/*
 * Works as a coroutine block: invoke makes a copy bound to the given continuation and runs its
 * body once with Unit. The body starts the fetch on the view model's own viewModelScope, not on
 * the scope it was called with. That fetch is therefore tied to the view model's lifetime rather
 * than this block's.
 */
package app.admin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that launches a RefundsFetchJob for this view model in its scope, then returns Unit
 * without waiting on any result from that job.
 */
public final class StartLoadSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AdminRefundsViewModel viewModel;

    public StartLoadSuspendLambda(AdminRefundsViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartLoadSuspendLambda(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to CoroutineScope; the launch below uses viewModelScope
        // instead.
        StartLoadSuspendLambda startLoadSuspendLambda = (StartLoadSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        startLoadSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Launch gets an empty extra context and default start, so the job is scheduled at once on
        // the scope's own context. Any failed incoming result has already been rethrown on the
        // line above.
        AdminRefundsViewModel viewModel = this.viewModel;
        // The job gets this same view model.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefundsFetchJob(viewModel));
        return Unit.INSTANCE;
    }
}
