/*
 * Holds the resume state for RoomViewModel.connectRtc. On resume it stores the result, marks the
 * label, and calls connectRtc again with the stored view model, null and false, passing itself.
 */
package app.room3;

import com.pelvalin.app.data.net.RoomDetail;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public int label;
    public RoomViewModel owner;
    public Object result;
    public RoomDetail roomDetail;
    public final RoomViewModel viewModel;
    /**
     * owner, roomDetail and forced are public slots that nothing in this class reads.
     */
    public boolean forced;

    public HandleContinuation(RoomViewModel roomViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = roomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspended call resumes instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return RoomViewModel.connectRtc(this.viewModel, null, false, this);
    }
}
