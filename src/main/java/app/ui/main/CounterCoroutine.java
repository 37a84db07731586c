package app.ui.main;

import Z.b0_2;
import messenger.MessengerState;

/**
 * When MessengerState.pendingOpen holds a value, this switches to tab 3, the same index MESAJLAR
 * selects.
 */
public final class CounterCoroutine extends Y6.i_2 implements f7.e_2 {
    public final b0_2 selectedTab;

    public CounterCoroutine(b0_2 selectedTab, W6.e_2 continuation) {
        super(2, continuation);
        this.selectedTab = selectedTab;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        return new CounterCoroutine(this.selectedTab, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CounterCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        // Only checks for null. The value itself is neither read nor cleared here.
        if (((Integer) MessengerState.pendingOpen.getValue()) != null) {
            DmCallWrapper.setTab(this.selectedTab, 3);
        }
        return R6.D_2.a;
    }
}
