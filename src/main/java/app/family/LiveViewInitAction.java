/*
 * Suspend lambda that, when run, starts FamilyLoadFlow for the captured LiveViewModel in that
 * model's viewModelScope and then returns at once. The loading therefore runs as its own
 * coroutine, tied to the ViewModel's lifetime rather than to the caller's scope.
 */
package app.family;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LiveViewInitAction extends SuspendLambda implements Function2<Object, Object, Object> {
public final LiveViewModel viewModel;
public LiveViewInitAction(LiveViewModel viewModel, Continuation continuation) { super(2, continuation); this.viewModel = viewModel; }
@Override
public final Continuation create(Object value, Continuation continuation) { return new LiveViewInitAction(this.viewModel, continuation); }
@Override
public final Object invoke(Object scope, Object continuation) { return ((LiveViewInitAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }
@Override
public final Object invokeSuspend(Object result) {
    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure delivered on resume is rethrown before any work starts.
    ResultKt.throwOnFailure(result);
    LiveViewModel liveViewModel = this.viewModel;
    // With an empty context and default start, FamilyLoadFlow is scheduled on the scope's own
    // dispatcher; this body never suspends.
    BuildersKt.launch(ViewModelKt.getViewModelScope(liveViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FamilyLoadFlow(liveViewModel));
    return Unit.INSTANCE;
}
}
