/*
 * Coroutine body that, when run, calls openPanel on its PanelViewModel and finishes with Unit
 * without ever suspending.
 */
package app.admin;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCacheSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PanelViewModel viewModel;

    public ClearCacheSuspendLambda(PanelViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearCacheSuspendLambda(this.viewModel, completion);
    }

    /**
     * Builds a fresh instance bound to the given continuation and runs it at once. The scope
     * argument is only cast, never stored, and Unit is returned rather than the body's result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCacheSuspendLambda lambda = (ClearCacheSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before openPanel is reached.
        ResultKt.throwOnFailure(obj);
        this.viewModel.openPanel();
        return Unit.INSTANCE;
    }
}
