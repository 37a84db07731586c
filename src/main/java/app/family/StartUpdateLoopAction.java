package app.family;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StartUpdateLoopAction extends SuspendLambda implements Function2<Object, Object, Object> {
public final FamilyMessageViewModel owner;
/**
 * Starts FamilyLoader in the view model's scope and returns at once; this body never suspends.
 */
public StartUpdateLoopAction(FamilyMessageViewModel familyViewModel2, Continuation continuation) { super(2, continuation); this.owner = familyViewModel2; }
@Override
public final Continuation create(Object value, Continuation continuation) { return new StartUpdateLoopAction(this.owner, continuation); }
@Override
public final Object invoke(Object scope, Object continuation) { return ((StartUpdateLoopAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE); }
@Override
public final Object invokeSuspend(Object result) {
    CoroutineSingletons singletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(result);
    FamilyMessageViewModel familyViewModel2 = this.owner;
    // Work tied to viewModelScope ends when the view model is cleared.
    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(familyViewModel2), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new FamilyLoader(familyViewModel2, (Continuation) null));
    return Unit.INSTANCE;
}
}
