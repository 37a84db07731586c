package app.room3;

import com.pelvalin.app.AppState;

/**
 * Clears the current room in app state. There is no suspension point, so each run completes in one
 * step.
 */
public final class ClearStateCoroutine extends Y6.i_2 implements f7.e_2 {

    public final AppState appState;

    public ClearStateCoroutine(AppState appState, W6.e_2 continuation) {
        super(2, continuation);
        this.appState = appState;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new ClearStateCoroutine(this.appState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made per call from the captured appState.
        return ((ClearStateCoroutine) create((q7.w_2) obj, (W6.e_2) obj2)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        // After this, currentRoom holds null, so its readers must handle null.
        this.appState.currentRoom.setValue(null);
        return R6.D_2.a;
    }
}
