/*
 * Calls reload, as a suspend lambda, on the ModeratorViewModel it holds. Each invoke creates a new
 * instance for the given continuation, runs its body immediately and returns Unit; the
 * CoroutineScope is cast but otherwise unused.
 */
package app.admin;

public final class RefreshSuspendAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ModeratorViewModel store;

    public RefreshSuspendAction(ModeratorViewModel moderatorViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.store = moderatorViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create keeps the same ModeratorViewModel, so every run reloads the same store.
        return new RefreshSuspendAction(this.store, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RefreshSuspendAction action = (RefreshSuspendAction) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result is a failure, it is thrown here and reload is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        this.store.reload();
        return kotlin.Unit.INSTANCE;
    }
}
