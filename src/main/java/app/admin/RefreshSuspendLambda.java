/*
 * Coroutine body whose only work is one call to refresh on the stored AdminFamilyPagingSource.
 */
package app.admin;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RefreshSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdminFamilyPagingSource actionHandler;

    public RefreshSuspendLambda(AdminFamilyPagingSource actionHandler, Continuation continuation) {
        super(2, continuation);
        this.actionHandler = actionHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance bound to the same paging source.
        return new RefreshSuspendLambda(this.actionHandler, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance and runs its body directly. Since the body never suspends, refresh
        // has finished when Unit is returned.
        RefreshSuspendLambda refreshSuspendLambda = (RefreshSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refreshSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so refresh is not called in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        this.actionHandler.refresh();
        return Unit.INSTANCE;
    }
}
