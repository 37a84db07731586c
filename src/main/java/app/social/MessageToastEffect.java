/*
 * Runs once as a coroutine body. If the user state held in a Compose MutableState carries a
 * message, it shows the message translated in a short Toast. It then clears the message field in
 * the view model's StateFlow and leaves every other field as it was. Nothing in it suspends, so
 * invokeSuspend finishes in a single call.
 */
package app.social;

import android.content.Context;
import android.widget.Toast;

import app.resources.Translations;

public final class MessageToastEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;
    public final Context context;
    public final UserViewModel viewModel;

    public MessageToastEffect(androidx.compose.runtime.MutableState state, Context context, UserViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the scope and the continuation that invoke receives.
        super(2, continuation);
        this.state = state;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new MessageToastEffect(state, context, viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each run gets a fresh instance from create, which carries the same three captured
        // values.
        MessageToastEffect effect = (MessageToastEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The message is read from the Compose state passed in, while the clearing below writes to
        // viewModel.userState.
        String message = ((UserState) state.getValue()).getMessage();
        if (message != null) {
            Translations translations = Translations.INSTANCE;
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(context, translations.translate(message), 0).show();
            UserViewModel userViewModel = viewModel;
            kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow;
            Object value;
            // clear the shown message atomically
            do {
                mutableStateFlow = userViewModel.userState;
                value = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(value, ((UserState) value).copy(((UserState) value).getLoading(), ((UserState) value).getUser(), ((UserState) value).getBusy(), null, ((UserState) value).getError(), ((UserState) value).getGiftWall())));
        }
        return kotlin.Unit.INSTANCE;
    }
}
