package app.family;

import androidx.lifecycle.ViewModelKt;

/**
 * Starts a load for the pending moment id, if one is set, in the view model's scope.
 */
public final class PendingTimeCoroutine extends Y6.i_2 implements f7.e_2 {
    public final MomentFeedViewModel viewModel;

    public PendingTimeCoroutine(MomentFeedViewModel momentFeedViewModel, W6.e_2 continuation) {
        super(2, continuation);
        this.viewModel = momentFeedViewModel;
    }

    @Override
    public final W6.e_2 create(Object obj, W6.e_2 continuation) {
        PendingTimeCoroutine pendingTimeCoroutine = new PendingTimeCoroutine(this.viewModel, continuation);
        return pendingTimeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingTimeCoroutine pendingTimeCoroutine = (PendingTimeCoroutine) create((q7.w_2) obj, (W6.e_2) obj2);
        R6.D_2 unit = R6.D_2.a;
        pendingTimeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        E4.a.O(obj);
        MomentFeedViewModel viewModel = this.viewModel;
        Long pendingId = viewModel.pendingMomentId;
        if (pendingId != null) {
            // The id is copied to a local before the field is cleared, so the loader still
            // receives it. A later run sees null and starts nothing unless a new id was set.
            long id = pendingId;
            // Consume the pending id so it is handled only once.
            viewModel.pendingMomentId = null;
            q7.y_2.y(ViewModelKt.getViewModelScope(viewModel), null, null, new PendingMomentCoroutine(viewModel, id, null), 3);
        }
        return R6.D_2.a;
    }
}
