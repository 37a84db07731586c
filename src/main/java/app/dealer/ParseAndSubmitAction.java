/*
 * Turns the text of a form field into a dealer lookup on the view model's shared state flow. kind
 * 0 launches loadDealerRecipient with the parsed id, and any other kind launches findDealer. Text
 * that does not parse, or a state that is already busy, makes the call return Unit with no change.
 */
package app.dealer;

/**
 * Parses the text in {@code input} as a number and, unless the state is already busy, marks it busy and launches
 * the request selected by {@code kind}.
 */
public final class ParseAndSubmitAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final DiamondGiftViewModel app;
    public final androidx.compose.runtime.MutableState input;

    public ParseAndSubmitAction(DiamondGiftViewModel app, androidx.compose.runtime.MutableState input, int kind) {
        this.kind = kind;
        this.app = app;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // toLongOrNull gives null for "", for "12a" and for a number beyond Long range
                // such as "9223372036854775808", and each of these makes the action do nothing.
                Number parsed = kotlin.text.StringsKt.toLongOrNull((String) input.getValue());
                if (parsed != null) {
                    long value = parsed.longValue();
                    DiamondGiftViewModel app = this.app;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = app.mutableState;
                    // A busy state makes the call a no-op, so a second tap while a request is
                    // running starts nothing.
                    if (!((GoldExchangeState) stateFlow.getValue()).getBusy()) {
                        Object oldValue;
                        // Retries until compareAndSet succeeds, rebuilding the copy from the
                        // freshly read value each time, so an update made by another writer
                        // between the read and the write is not lost.
                        do {
                            oldValue = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(oldValue, GoldExchangeState.copy((GoldExchangeState) oldValue, null, true, null, null, null, null, null, null, null, 489)));
                        // value is the parsed number. For example, input "1024" sends 1024L to
                        // loadDealerRecipient.
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(app), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LoadDealerRecipientKt.loadDealerRecipient(app, value, c));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            // Same flow as case 0, except for the last argument to copy and that the coroutine
            // launched is findDealer.
            default: {
                Number parsed = kotlin.text.StringsKt.toLongOrNull((String) input.getValue());
                if (parsed != null) {
                    long value = parsed.longValue();
                    DiamondGiftViewModel app = this.app;
                    kotlinx.coroutines.flow.MutableStateFlow stateFlow = app.mutableState;
                    if (!((GoldExchangeState) stateFlow.getValue()).getBusy()) {
                        Object oldValue;
                        do {
                            oldValue = stateFlow.getValue();
                        } while (!stateFlow.compareAndSet(oldValue, GoldExchangeState.copy((GoldExchangeState) oldValue, null, true, null, null, null, null, null, null, null, 377)));
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(app), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> FindDealerFlowKt.findDealer(app, value, c));
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
