/*
 * Coroutine body that makes one call to load() on the captured AdminFamilyPagingSource and then
 * completes. There is no suspension point, so each run finishes at once.
 */
package app.admin;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CleanupLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdminFamilyPagingSource viewModel;

    public CleanupLambda(AdminFamilyPagingSource viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CleanupLambda(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CleanupLambda lambda = (CleanupLambda) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here, before load() runs.
        kotlin.ResultKt.throwOnFailure(result);
        viewModel.load();
        return Unit.INSTANCE;
    }
}
