/*
 * A callback that clears one MutableState and then starts UpdateFrameAction in the given coroutine
 * scope. The frame dto, frame id, mode, AppState and the selected, error and success states go to
 * that job together with the same scope. The work therefore goes on after invoke has returned
 * Unit.
 */
package app.admin;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FrameDeleteAction implements Function0 {
    public final AppState $context;
    public final MutableState $errorState;
    public final CerceveYonetimDto $frame;
    public final Long $frameId;
    public final int $mode;
    public final CoroutineScope $scope;
    public final MutableState $selectedState;
    public final MutableState $state;
    public final MutableState $successState;

    public FrameDeleteAction(CoroutineScope coroutineScope, MutableState state, AppState appState, CerceveYonetimDto cerceveYonetimDto, Long frameId, int mode, MutableState selectedState, MutableState errorState, MutableState successState) {
        this.$scope = coroutineScope;
        this.$state = state;
        this.$context = appState;
        this.$frame = cerceveYonetimDto;
        this.$frameId = frameId;
        this.$mode = mode;
        this.$selectedState = selectedState;
        this.$errorState = errorState;
        this.$successState = successState;
    }

    @Override
    public final Object invoke() {
        // The state is cleared before launch, so it already reads null when the job starts. launch
        // returns at once, and the job is not awaited.
        this.$state.setValue(null);
        BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateFrameAction(this.$context, this.$frame, this.$frameId, this.$mode, this.$selectedState, this.$errorState, this.$scope, this.$successState));
        return Unit.INSTANCE;
    }
}
