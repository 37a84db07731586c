/*
 * Coroutine body that calls reload on the captured AdminRepository and returns Unit. It has no
 * suspension point, so it finishes in its first invokeSuspend. invoke casts its two arguments,
 * builds a fresh copy through create and runs it with Unit.
 */
package app.admin;

public final class ReloadContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AdminRepository $viewModel;

    public ReloadContinuation(AdminRepository agencyPagingSource, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$viewModel = agencyPagingSource;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        return new ReloadContinuation(this.$viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReloadContinuation) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // An exception from reload escapes invokeSuspend and fails the coroutine running this
        // body; nothing else is changed before the call.
        this.$viewModel.reload();
        return kotlin.Unit.INSTANCE;
    }
}
