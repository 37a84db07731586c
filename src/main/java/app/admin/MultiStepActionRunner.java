package app.admin;

import com.pelvalin.app.AppState;
import com.pelvalin.app.data.net.CerceveYonetimDto;

/** Launches one of three admin save/update coroutines, chosen by {@code mode}. */
public final class MultiStepActionRunner implements f7.a {
    /**
     * The constructor used sets the mode: 0 for three Long ids, 1 for a CerceveYonetimDto, 2 for
     * Z.b0_2 holders. invoke casts payload, secondary and tertiary by mode, so they must keep the
     * types their constructor stored.
     */
    public final int mode;

    public final q7.w_2 scope;
    public final Object payload;
    public final Z.d0_2 loading;
    public final Object secondary;
    public final AppState api;
    public final Z.d0_2 errorState;
    public final Z.d0_2 busyState;
    public final Z.d0_2 resultState;
    public final Z.d0_2 successState;
    public final Object tertiary;

    /**
     * Mode 0 passes the three ids on only when none of them is null.
     */
    public MultiStepActionRunner(Long first, Long second, Long third, q7.w_2 scope, Z.d0_2 loading, AppState api, Z.d0_2 errorState, Z.d0_2 busyState, Z.d0_2 resultState, Z.d0_2 successState) {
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
     * In mode 1, secondary and tertiary are Z.d0_2 states, not ids.
     */
    public MultiStepActionRunner(CerceveYonetimDto payload, q7.w_2 scope, AppState api, Z.d0_2 loading, Z.d0_2 errorState, Z.d0_2 busyState, Z.d0_2 resultState, Z.d0_2 successState, Z.d0_2 secondary, Z.d0_2 tertiary) {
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
     * successState is cast back to Z.b0_2 in invoke, so for mode 2 it must be one even though the
     * field is typed Z.d0_2.
     */
    public MultiStepActionRunner(q7.w_2 scope, Z.d0_2 loading, AppState api, Z.d0_2 errorState, Z.b0_2 payload, Z.b0_2 secondary, Z.b0_2 tertiary, Z.b0_2 successState, Z.d0_2 busyState, Z.d0_2 resultState) {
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
                // Unlike mode 0, this path has no guard against repeated taps.
                this.loading.setValue(null);
                AppState app = this.api;
                CerceveYonetimDto payload = (CerceveYonetimDto) this.payload;
                Z.d0_2 secondary = (Z.d0_2) this.secondary;
                Z.d0_2 tertiary = (Z.d0_2) this.tertiary;
                Z.d0_2 errorState = this.errorState;
                Z.d0_2 busyState = this.busyState;
                Z.d0_2 resultState = this.resultState;
                Z.d0_2 successState = this.successState;
                q7.w_2 scope;
                // scope is assigned inside the call, so the same instance is the first argument
                // and is also handed to UpdateFrameSettings.
                q7.y_2.y(scope = this.scope, null, null, new UpdateFrameSettings(app, payload, errorState, busyState, resultState, successState, scope, secondary, tertiary, null), 3);
                return R6.D_2.a;
            }
            case 0: {
                Z.d0_2 loading = this.loading;
                // Ignore repeated taps while a save is running.
                if (((Boolean) loading.getValue()).booleanValue()) break;
                Long first = (Long) this.payload;
                // If any of the three ids is null, nothing is started and loading is left false.
                if (first != null) {
                    Long second = (Long) this.secondary;
                    if (second != null) {
                        Long third = (Long) this.tertiary;
                        if (third != null) {
                            // This is set before the work is handed off, so a second tap in
                            // between sees true and is ignored.
                            loading.setValue(true);
                            AppState app = this.api;
                            Z.d0_2 errorState = this.errorState;
                            Z.d0_2 busyState = this.busyState;
                            Z.d0_2 resultState = this.resultState;
                            Z.d0_2 successState = this.successState;
                            SaveJetonSettingsContinuation continuation = new SaveJetonSettingsContinuation(app, first, second, third, errorState, busyState, resultState, successState, loading, null);
                            q7.y_2.y(scope, null, null, continuation, 3);
                        }
                    }
                }
                break;
            }
            default: {
                Z.d0_2 loading = this.loading;
                // Mode 2 sets loading without checking it first, so every tap builds a new
                // SaveBotSettingsSuspend.
                loading.setValue(true);
                AppState app = this.api;
                Z.d0_2 errorState = this.errorState;
                Z.d0_2 busyState = this.busyState;
                Z.d0_2 result = this.resultState;
                Z.b0_2 payload = (Z.b0_2) this.payload;
                Z.b0_2 secondary = (Z.b0_2) this.secondary;
                Z.b0_2 tertiary = (Z.b0_2) this.tertiary;
                Z.b0_2 successState = (Z.b0_2) this.successState;
                SaveBotSettingsSuspend saveBot = new SaveBotSettingsSuspend(app, errorState, payload, secondary, tertiary, successState, loading, busyState, result, null);
                q7.y_2.y(scope, null, null, saveBot, 3);
            }
        }
        return R6.D_2.a;
    }
}
