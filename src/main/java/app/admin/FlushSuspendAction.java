/*
 * A suspend lambda that calls reload on the ApplicationsViewModel it was built with. invoke makes
 * a fresh copy bound to the given continuation through create, runs its body at once and returns
 * Unit. The scope argument is only cast, not used.
 */
package app.admin;

public final class FlushSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ApplicationsViewModel owner;

    public FlushSuspendAction(ApplicationsViewModel applicationsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = applicationsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlushSuspendAction(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlushSuspendAction action = (FlushSuspendAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, so reload runs only on a successful
        // resumption.
        kotlin.ResultKt.throwOnFailure(obj);
        this.owner.reload();
        return kotlin.Unit.INSTANCE;
    }
}
