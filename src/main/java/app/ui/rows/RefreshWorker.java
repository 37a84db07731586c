/*
 * Coroutine body that calls setRefreshing(false) on the captured RefreshController and finishes
 * without suspending. create makes a fresh instance for each run, and invoke executes that body at
 * once.
 */
package app.ui.rows;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshController refresher;

    public RefreshWorker(RefreshController refreshController, Continuation continuation) {
        super(2, continuation);
        this.refresher = refreshController;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshWorker(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object t, Object p1) {
        // A new instance is built per call, so the same worker can be launched repeatedly. The
        // casts throw unless t is a CoroutineScope and p1 a Continuation.
        RefreshWorker worker = (RefreshWorker) this.create((CoroutineScope) t, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend runs inline and never suspends, so refreshing is turned off on the calling
        // thread before Unit is returned.
        worker.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure Result passed in is rethrown, and setRefreshing is then not called.
        ResultKt.throwOnFailure(obj);
        this.refresher.setRefreshing(false);
        return Unit.INSTANCE;
    }
}
