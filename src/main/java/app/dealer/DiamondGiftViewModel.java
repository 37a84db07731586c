package app.dealer;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import app.collections.EmptyItems;
import app.coroutines.CoroutineLauncher;
import app.flow.ActionCallback;
import app.flow.MutableValueFlow;
import app.flow.ValueFlows;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.ApiErrors;
import com.pelvalin.app.data.net.DealerPublicDto;
import java.util.List;

public final class DiamondGiftViewModel extends ViewModel {

    public final MutableValueFlow mutableState;

    public final ActionCallback state;

    public final AppState repository;

    public DiamondGiftViewModel(AppState repository) {
        super();

        this.repository = repository;
        List emptyList = EmptyItems.INSTANCE;

        this.mutableState = ValueFlows.mutableOf(new GoldExchangeState(null, false, null, null, null, emptyList, emptyList, null, emptyList));
        this.state = new ActionCallback(this.mutableState);

        // Loading is launched from the constructor, so every instance starts fetching right away.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new GoldExchangeLoadTask(this, null), 3);
    }

    public final void clearError() {
        MutableValueFlow flow;
        Object value;
        // The value is re-read on each pass and written only if no other update replaced it in
        // between, so concurrent changes are not lost.
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, null, null, 507)));
    }

    public final void clearSuccess() {
        MutableValueFlow flow;
        Object value;
        // Same compare-and-set retry as clearError. Only the last copy argument differs.
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, null, null, 491)));
    }

    public final void setDealer(DealerPublicDto dealer) {
        MutableValueFlow flow;
        Object value;
        // Same retry pattern, passing the given dealer into the copy.
        do {
            flow = this.mutableState;
            value = flow.getValue();
        } while (!flow.compareAndSet(value, GoldExchangeState.copy((GoldExchangeState) value, null, false, null, null, null, null, null, dealer, null, 379)));
    }

    // Maps known API error codes to messages for the diamond transfer; anything else uses the generic message.
    public static final String toErrorMessage(DiamondGiftViewModel diamondGiftViewModel, Throwable th) {
        String errorCode = ApiErrors.errorCode(th);
        // The null check is required because a Java string switch on null throws
        // NullPointerException.
        if (errorCode != null) {
            switch (errorCode) {
                // Every VALIDATION_ERROR gets the self-send message. The error is not examined any
                // further.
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
