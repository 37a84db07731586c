/*
 * A click handler that launches one of three save or update coroutines in the stored scope,
 * sharing the loading, error, busy, result and success holders among them. The constructor used
 * decides the mode and what the untyped payload, secondary and tertiary fields hold. Mode 0 saves
 * three ids only when loading is false and no id is null, and it sets loading to true first. Mode
 * 1 clears loading to null and starts the frame update. Mode 2 sets loading to true and starts the
 * bot-settings save.
 */
package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;

/** Launches one of three admin save/update coroutines, chosen by {@code mode}. */
public final class MultiStepActionRunner implements kotlin.jvm.functions.Function0 {
    /**
     * The constructor used sets the mode: 0 for three Long ids, 1 for a CerceveYonetimDto, 2 for
     * MutableIntState holders. invoke casts payload, secondary and tertiary by mode, so they must keep the
     * types their constructor stored.
     */
    public final int mode;

    /**
     * Every launch runs in this scope, and invoke never waits for the launched work.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Object payload;
    /**
     * Mode 0 unboxes this value, so in that mode it must hold a non-null Boolean.
     */
    public final androidx.compose.runtime.MutableState loading;
    public final Object secondary;
    public final AppState api;
    public final androidx.compose.runtime.MutableState errorState;
    public final androidx.compose.runtime.MutableState busyState;
    public final androidx.compose.runtime.MutableState resultState;
    public final androidx.compose.runtime.MutableState successState;
    public final Object tertiary;

    /**
     * Any of the three ids may be null; in that case invoke launches nothing.
     */
    public MultiStepActionRunner(Long first, Long second, Long third, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loading, AppState api, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState successState) {
        mode = 0;
        this.payload = first;
        this.secondary = second;
        this.tertiary = third;
        this.scope = scope;
        this.loading = loading;
        this.api = api;
        this.errorState = errorState;
        this.busyState = busyState;
        this.resultState = resultState;
        this.successState = successState;
    }

    /**
     * In mode 1, secondary and tertiary are androidx.compose.runtime.MutableState states, not ids.
     */
    public MultiStepActionRunner(CerceveYonetimDto payload, kotlinx.coroutines.CoroutineScope scope, AppState api, androidx.compose.runtime.MutableState loading, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState successState, androidx.compose.runtime.MutableState secondary, androidx.compose.runtime.MutableState tertiary) {
        mode = 1;
        this.scope = scope;
        this.loading = loading;
        this.api = api;
        this.payload = payload;
        this.errorState = errorState;
        this.busyState = busyState;
        this.resultState = resultState;
        this.successState = successState;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * successState is cast back to MutableIntState in invoke, so for mode 2 it must be one even though the
     * field is typed androidx.compose.runtime.MutableState.
     */
    public MultiStepActionRunner(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState loading, AppState api, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableIntState payload, androidx.compose.runtime.MutableIntState secondary, androidx.compose.runtime.MutableIntState tertiary, androidx.compose.runtime.MutableIntState successState, androidx.compose.runtime.MutableState busyState, androidx.compose.runtime.MutableState resultState) {
        mode = 2;
        this.scope = scope;
        this.loading = loading;
        this.api = api;
        this.errorState = errorState;
        this.payload = payload;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.successState = successState;
        this.busyState = busyState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 1: {
                // Mode 1 sets loading to null without reading it first.
                this.loading.setValue(null);
                AppState app = this.api;
                CerceveYonetimDto payload = (CerceveYonetimDto) this.payload;
                androidx.compose.runtime.MutableState secondary = (androidx.compose.runtime.MutableState) this.secondary;
                androidx.compose.runtime.MutableState tertiary = (androidx.compose.runtime.MutableState) this.tertiary;
                androidx.compose.runtime.MutableState errorState = this.errorState;
                androidx.compose.runtime.MutableState busyState = this.busyState;
                androidx.compose.runtime.MutableState resultState = this.resultState;
                androidx.compose.runtime.MutableState successState = this.successState;
                kotlinx.coroutines.CoroutineScope scope;
                // The same scope is both the launch target and an argument to updateFrame, which
                // builds the coroutine body.
                kotlinx.coroutines.BuildersKt.launch(scope = this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, UpdateFrameSettingsKt.updateFrame(app, payload, errorState, busyState, resultState, successState, scope, secondary, tertiary));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                androidx.compose.runtime.MutableState loading = this.loading;
                // Ignore repeated taps while a save is running.
                if (((Boolean) loading.getValue()).booleanValue()) break;
                Long first = (Long) this.payload;
                // The nested null checks skip the save silently. For example, first=5 with
                // second=null launches nothing and leaves loading false.
                if (first != null) {
                    Long second = (Long) this.secondary;
                    if (second != null) {
                        Long third = (Long) this.tertiary;
                        if (third != null) {
                            // Loading is set before the launch, so a second tap that arrives
                            // before the coroutine starts is already ignored.
                            loading.setValue(true);
                            AppState app = this.api;
                            androidx.compose.runtime.MutableState errorState = this.errorState;
                            androidx.compose.runtime.MutableState busyState = this.busyState;
                            androidx.compose.runtime.MutableState resultState = this.resultState;
                            androidx.compose.runtime.MutableState successState = this.successState;
                            // invoke itself never sets loading back to false. The continuation is
                            // given the loading holder, and the guard above blocks further saves
                            // until loading is false again.
                            SaveJetonSettingsContinuation continuation = new SaveJetonSettingsContinuation(app, first, second, third, errorState, busyState, resultState, successState, loading);
                            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, continuation);
                        }
                    }
                }
                break;
            }
            default: {
                androidx.compose.runtime.MutableState loading = this.loading;
                // Unlike mode 0, mode 2 does not check loading, so each call starts another save.
                loading.setValue(true);
                AppState app = this.api;
                androidx.compose.runtime.MutableState errorState = this.errorState;
                androidx.compose.runtime.MutableState busyState = this.busyState;
                androidx.compose.runtime.MutableState result = this.resultState;
                androidx.compose.runtime.MutableIntState payload = (androidx.compose.runtime.MutableIntState) this.payload;
                androidx.compose.runtime.MutableIntState secondary = (androidx.compose.runtime.MutableIntState) this.secondary;
                androidx.compose.runtime.MutableIntState tertiary = (androidx.compose.runtime.MutableIntState) this.tertiary;
                androidx.compose.runtime.MutableIntState successState = (androidx.compose.runtime.MutableIntState) this.successState;
                // The four int holders go to SaveBotSettingsSuspend together with the loading,
                // busy and result holders.
                SaveBotSettingsSuspend saveBot = new SaveBotSettingsSuspend(app, errorState, payload, secondary, tertiary, successState, loading, busyState, result);
                kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (launched, c) -> saveBot.invoke(c));
            }
        }
        // Every mode returns Unit; mode 0 reaches here through break whether or not it launched
        // anything.
        return kotlin.Unit.INSTANCE;
    }
}
