package app.social;

import android.content.Context;
import android.widget.Toast;

import app.resources.Translations;

/**
 * Coroutine body that shows the pending user message as a toast once, then clears it from
 * userState.
 */
public final class MessageToastEffect extends Y6.i_2 implements f7.e_2 {
    public final Z.d0_2 state;
    public final Context context;
    public final UserViewModel viewModel;

    public MessageToastEffect(Z.d0_2 state, Context context, UserViewModel viewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        return new MessageToastEffect(state, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs the body once; the result is
        // always the unit value.
        MessageToastEffect effect = (MessageToastEffect) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(obj);
        String message = ((UserState) state.getValue()).message;
        // With no message, nothing is shown and the state is left as it is.
        if (message != null) {
            Translations translations = Translations.INSTANCE;
            // The third argument 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, Translations.translate(message), 0).show();
            UserViewModel userViewModel = viewModel;
            app.flow.Z_2 mutableStateFlow;
            Object value;
            // clear the shown message atomically
            do {
                // Retries until compareAndSet wins, so an update from another thread between the
                // read and the write is not overwritten with stale fields.
                mutableStateFlow = userViewModel.userState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, UserState.copy$default((UserState) value, null, false, null, null, null, 55)));
        }
        return R6.D_2.a;
    }
}
