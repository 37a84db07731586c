/*
 * Click action that starts a frame submission only when media bytes are present. It sets the busy
 * state to true and launches SubmitFrameActionKt.submitFrame on the captured scope with the bytes,
 * the selection, the delay and retry settings and several Compose states. With no bytes it does
 * nothing and returns Unit.
 */
package app.admin;

import com.pelvalin.app.AppState;

public final class UploadCheckAction implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $busyState;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $mediaState;
    public final androidx.compose.runtime.MutableState $stateS;
    public final androidx.compose.runtime.MutableState $stateT;
    public final androidx.compose.runtime.MutableState $stateU;
    public final androidx.compose.runtime.MutableState $stateV;
    public final androidx.compose.runtime.MutableState $stateW;
    public final androidx.compose.runtime.MutableState $selectionState;
    /**
     * The delay and retryCount are passed to submitFrame unchanged; this class does not read them
     * itself.
     */
    public final long $delayMillis;
    public final AppState $repository;
    public final int $retryCount;

    public UploadCheckAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mediaState, androidx.compose.runtime.MutableState busyState, AppState appState, androidx.compose.runtime.MutableState selectionState, long delayMillis, int retryCount, androidx.compose.runtime.MutableState stateS, androidx.compose.runtime.MutableState stateT, androidx.compose.runtime.MutableState stateU, androidx.compose.runtime.MutableState stateV, androidx.compose.runtime.MutableState stateW) {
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
        // The bytes are read once, and this array is what submitFrame receives even if mediaState
        // changes before the job runs.
        byte[] value = (byte[]) this.$mediaState.getValue();
        // When mediaState holds null, busyState stays untouched and nothing is launched.
        if (value != null) {
            androidx.compose.runtime.MutableState busyState = this.$busyState;
            // Busy is set on the calling thread before launch, so readers see it before the job
            // starts. This action never sets it back to false, and submitFrame receives busyState
            // as an argument.
            busyState.setValue(Boolean.TRUE);
            // The captured scope serves both as the launch scope and as an argument, and
            // mediaState is passed along with the bytes read from it.
            kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> SubmitFrameActionKt.submitFrame(this.$repository, value, this.$selectionState, this.$delayMillis, this.$retryCount, this.$stateS, busyState, this.$stateT, this.$mediaState, this.$stateU, this.$stateV, this.$scope, this.$stateW, c));
        }
        return kotlin.Unit.INSTANCE;
    }
}
