/*
 * A coroutine body that, once started, calls the view model's loadMore once and then finishes
 * without suspending.
 */
package app.admin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetCacheJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdminViewModel viewModel;

    public ResetCacheJob(AdminViewModel adminDetailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = adminDetailViewModel;
    }

    /**
     * Each start gets a fresh instance bound to the same view model. The scope argument is not
     * kept.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetCacheJob(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ResetCacheJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so loadMore does not run after an
        // error.
        ResultKt.throwOnFailure(obj);
        this.viewModel.loadMore();
        return Unit.INSTANCE;
    }
}
