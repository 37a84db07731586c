/*
 * Holds the gold and diamond exchange screen state as one GoldExchangeState in a MutableStateFlow,
 * exposed read-only as state. Construction seeds an empty state and at once launches
 * GoldExchangeLoadTask in the view model scope, so loading begins as soon as the object exists and
 * ends when that scope is cancelled. clearError, clearSuccess and setDealer each replace part of
 * the state through a compare-and-set retry loop over GoldExchangeState.copy. toErrorMessage turns
 * a failure into text for the user.
 */
package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.ApiErrors;
import com.pelvalin.app.data.net.DealerPublicDto;
import java.util.List;

public final class DiamondGiftViewModel extends ViewModel {

    public final MutableStateFlow<GoldExchangeState> mutableState;

    public final StateFlow<GoldExchangeState> state;

    public final AppState repository;

    public DiamondGiftViewModel(AppState repository) {
        super();

        this.repository = repository;
        List emptyList = EmptyList.INSTANCE;

        // The three list fields start as the shared empty list, and the rest start as null or
        // false until the load task fills them.
        this.mutableState = StateFlowKt.MutableStateFlow(new GoldExchangeState(null, false, null, null, null, emptyList, emptyList, null, emptyList));
        this.state = FlowKt.asStateFlow(this.mutableState);

        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GoldExchangeLoadTask(this, null));
    }

    /**
     * The final copy argument marks in binary which fields keep their current value: 507 is
     * 111111011, so only the third field is replaced, here by null.
     */
    public final void clearError() {
        MutableStateFlow flow;
        Object value;
        // Retries until no other writer has changed the value between the read and compareAndSet,
        // so concurrent updates are not lost.
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, null, null, 507)));
    }

    /**
     * 491 is 111101011, so both the third and the fifth fields are set to null.
     */
    public final void clearSuccess() {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, null, null, 491)));
    }

    /**
     * 379 is 101111011, so the third field is set to null and the eighth becomes dealer.
     */
    public final void setDealer(DealerPublicDto dealer) {
        MutableStateFlow flow;
        Object value;
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, dealer, null, 379)));
    }

    // Maps known API error codes to messages for the diamond transfer; anything else uses the generic message.
    public static final String toErrorMessage(DiamondGiftViewModel diamondGiftViewModel, Throwable th) {
        // A null code skips the switch, because switching on a null String throws
        // NullPointerException.
        String errorCode = ApiErrors.errorCode(th);
        if (errorCode != null) {
            switch (errorCode) {
                case "VALIDATION_ERROR":
                    return "Kendine elmas g\u00f6nderemezsin.";
                case "FORBIDDEN":
                    return "Elmas g\u00f6nderme yetkin yok (y\u00f6netime dan\u0131\u015f).";
                case "INSUFFICIENT_FUNDS":
                    return "Yeterli elmas\u0131n yok.";
                case "NOT_FOUND":
                    return "Bu ID ile kullan\u0131c\u0131 bulunamad\u0131.";
            }
        }
        return ApiErrors.userMessage(th);
    }
}
