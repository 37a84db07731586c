/*
 * Suspend lambda that selects tab 3 when the messenger's shared pendingOpen state holds a value;
 * it runs straight through once and never suspends.
 */
package app.ui.main;

import androidx.compose.runtime.MutableIntState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import messenger.MessengerState;

public final class CounterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableIntState selectedTab;

    public CounterCoroutine(MutableIntState selectedTab, Continuation continuation) {
        super(2, continuation);
        this.selectedTab = selectedTab;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance that shares the same tab state, so nothing specific to
        // one run is kept for the next.
        return new CounterCoroutine(this.selectedTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CounterCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only presence is checked: any non-null value selects tab 3, while null leaves the
        // current tab unchanged.
        if (((Integer) MessengerState.pendingOpen.getValue()) != null) {
            MainNavScreens.setSelectedTab(this.selectedTab, 3);
        }
        return Unit.INSTANCE;
    }
}
