/*
 * Coroutine body that calls CpViewModel.refresh once and completes without suspending; the
 * launcher supplies the scope and continuation through invoke.
 */
package app.family;

public final class DismissCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CpViewModel viewModel;

    public DismissCoroutine(CpViewModel cpViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = cpViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        DismissCoroutine dismissCoroutine = new DismissCoroutine(this.viewModel, continuation);
        return dismissCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DismissCoroutine dismissCoroutine = (DismissCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend runs synchronously here and its result is discarded, so invoke always
        // returns Unit.
        dismissCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before refresh can run.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.refresh();
        return kotlin.Unit.INSTANCE;
    }
}
