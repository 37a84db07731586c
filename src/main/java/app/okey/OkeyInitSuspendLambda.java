/*
 * Coroutine body that launches a TlTakenWrapper coroutine in the view model's viewModelScope and
 * returns at once, without waiting for it. create makes a fresh copy for each run. invoke runs
 * that copy's body directly, so the launch happens inside the invoke call.
 */
package app.okey;

import androidx.lifecycle.ViewModelKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OkeyInitSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final OkeyTableViewModel viewModel;

    public OkeyInitSuspendLambda(OkeyTableViewModel okeyTableViewModel, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        this.viewModel = okeyTableViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OkeyInitSuspendLambda(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OkeyInitSuspendLambda okeyInitSuspendLambda = (OkeyInitSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspending call, so running it directly and returning Unit loses no
        // result.
        okeyInitSuspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, before anything is launched.
        ResultKt.throwOnFailure(obj);
        OkeyTableViewModel okeyTableViewModel = this.viewModel;
        okeyTableViewModel.getClass();
        // The child runs in viewModelScope, so it is cancelled when the view model is cleared, not
        // when this coroutine ends.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(okeyTableViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TlTakenWrapper(okeyTableViewModel, null));
        return Unit.INSTANCE;
    }
}
