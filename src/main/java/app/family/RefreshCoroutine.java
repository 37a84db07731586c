/*
 * Coroutine body that calls FamilyChatViewModel.loadOlder once and then finishes without
 * suspending.
 */
package app.family;

public final class RefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FamilyChatViewModel viewModel;

    public RefreshCoroutine(FamilyChatViewModel familyChatViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = familyChatViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RefreshCoroutine refreshCoroutine = new RefreshCoroutine(this.viewModel, continuation);
        return refreshCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance for the given continuation and runs it at once; the
        // result is always Unit.
        RefreshCoroutine refreshCoroutine = (RefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        refreshCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in on resume is rethrown here, so loadOlder is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        this.viewModel.loadOlder();
        return kotlin.Unit.INSTANCE;
    }
}
