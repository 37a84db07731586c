package app.admin;

import com.pelvalin.app.AppState;

/**
 * Click action: when media bytes are present, marks busy and hands them with selection, delay and
 * retry count to SubmitFrameAction.
 */
public final class UploadCheckAction implements f7.a {
    public final Z.d0_2 $busyState;
    public final q7.w_2 $scope;
    public final Z.d0_2 $mediaState;
    public final Z.d0_2 $stateS;
    public final Z.d0_2 $stateT;
    public final Z.d0_2 $stateU;
    public final Z.d0_2 $stateV;
    public final Z.d0_2 $stateW;
    public final Z.d0_2 $selectionState;
    public final long $delayMillis;
    public final AppState $repository;
    public final int $retryCount;

    public UploadCheckAction(q7.w_2 coroutineScope, Z.d0_2 mediaState, Z.d0_2 busyState, AppState appState, Z.d0_2 selectionState, long delayMillis, int retryCount, Z.d0_2 stateS, Z.d0_2 stateT, Z.d0_2 stateU, Z.d0_2 stateV, Z.d0_2 stateW) {
        this.$scope = coroutineScope;
        this.$mediaState = mediaState;
        this.$busyState = busyState;
        this.$repository = appState;
        this.$selectionState = selectionState;
        this.$delayMillis = delayMillis;
        this.$retryCount = retryCount;
        this.$stateS = stateS;
        this.$stateT = stateT;
        this.$stateU = stateU;
        this.$stateV = stateV;
        this.$stateW = stateW;
    }

    @Override
    public final Object invoke() {
        byte[] value = (byte[]) this.$mediaState.getValue();
        // With no media bytes nothing happens and busy is left untouched.
        if (value != null) {
            Z.d0_2 busyState = this.$busyState;
            // Busy is set before the hand-off, so it is already true when SubmitFrameAction
            // receives the state.
            busyState.setValue(Boolean.TRUE);
            // The array read above is passed directly, so later changes to mediaState do not swap
            // the bytes given here.
            q7.y_2.y(this.$scope, null, null, new SubmitFrameAction(this.$repository, value, this.$selectionState, this.$delayMillis, this.$retryCount, this.$stateS, busyState, this.$stateT, this.$mediaState, this.$stateU, this.$stateV, this.$scope, this.$stateW, null), 3);
        }
        return R6.D_2.a;
    }
}
