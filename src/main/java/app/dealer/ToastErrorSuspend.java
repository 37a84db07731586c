/*
 * Coroutine body that reads the message from the done field of a captured uiState snapshot. After
 * the toast, the clearing copy is applied to whatever value the flow holds at that moment, which
 * may differ from the snapshot.
 */
package app.dealer;

import android.content.Context;
import android.widget.Toast;
import app.resources.Translations;

// Shows the state's message as a toast, then clears it from the view model state
public final class ToastErrorSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GoldExchangeState uiState;
    public final Context context;
    public final DiamondGiftViewModel viewModel;

    public ToastErrorSuspend(GoldExchangeState uiState, Context context, DiamondGiftViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.uiState = uiState;
        this.context = context;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ToastErrorSuspend(this.uiState, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ToastErrorSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // With no message, nothing is shown and the state is left unchanged.
        String msg = this.uiState.getDone();
        if (msg != null) {
            Translations tr = Translations.INSTANCE;
            // The raw message is translated before display.
            String translated = tr.translate(msg);
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, translated, 0).show();

            DiamondGiftViewModel vm = this.viewModel;
            kotlinx.coroutines.flow.MutableStateFlow flow;
            // Compare-and-set retry loop: it rebuilds the copy from the latest value until the
            // write succeeds, then returns.
            while (true) {
                flow = vm.mutableState;
                Object current = flow.getValue();
                // The mask 503 differs from the one used in ResetStateSuspend, so this copy keeps
                // a different set of fields.
                Object next = GoldExchangeState.copy(
                    (GoldExchangeState) current,
                    null,
                    false,
                    null, null,
                    null, null,
                    null, null,
                    null,
                    503
                );
                if (flow.compareAndSet(current, next)) {
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
        // Reached only when there was no message.
        return kotlin.Unit.INSTANCE;
    }
}
