package app.admin;

import com.pelvalin.app.AppState;

/** Starts loading the jeton settings in the given scope. */
public final class LaunchLoaderCoroutine extends Y6.i_2 implements f7.e_2 {
    public final q7.w_2 scope;
    public final AppState api;
    public final Z.d0_2 firstState;
    public final Z.d0_2 secondState;

    public LaunchLoaderCoroutine(q7.w_2 scope, AppState api, Z.d0_2 firstState, Z.d0_2 secondState, W6.e_2 continuation) {
        super(2, continuation);
        this.scope = scope;
        this.api = api;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        // create ignores its value argument, so each copy carries the same scope, api and states.
        Z.d0_2 firstState = this.firstState;
        Z.d0_2 secondState = this.secondState;
        return new LaunchLoaderCoroutine(this.scope, this.api, firstState, secondState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        LaunchLoaderCoroutine coroutine = (LaunchLoaderCoroutine) create((q7.w_2) scope, (W6.e_2) continuation);
        R6.D_2 unit = R6.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {

        E4.a.O(result);
        AppState app = this.api;
        // The stored scope is used, not the one passed to invoke, so the loader is tied to the
        // scope given at construction.
        JetonSettingsLoader loader = new JetonSettingsLoader(app, this.firstState, this.secondState, null);
        q7.y_2.y(this.scope, null, null, loader, 3);
        return R6.D_2.a;
    }
}
