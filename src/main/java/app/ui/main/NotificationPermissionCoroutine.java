package app.ui.main;

import android.os.Build;
import com.pelvalin.app.AppState;

public final class NotificationPermissionCoroutine extends Y6.i_2 implements f7.e_2 {
    public final AppState appState;
    public final j.i_2 permissionLauncher;

    public NotificationPermissionCoroutine(AppState appState, j.i_2 permissionLauncher, W6.e_2 continuation) {
        super(2, continuation);
        this.appState = appState;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final W6.e_2 create(Object value, W6.e_2 continuation) {
        return new NotificationPermissionCoroutine(this.appState, this.permissionLauncher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotificationPermissionCoroutine) create((q7.w_2) scope, (W6.e_2) continuation)).invokeSuspend(R6.D_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a coroutineSingletons = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        AppState appState = this.appState;
        // POST_NOTIFICATIONS must be requested at runtime only from API 33, so older devices never
        // get a prompt. The request also needs notifications turned on and the check returning
        // non-zero.
        if (appState.roomRepository.notificationsEnabled && Build.VERSION.SDK_INT >= 33 && p1.a.a(appState.appContext, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.O("android.permission.POST_NOTIFICATIONS");
        }
        return R6.D_2.a;
    }
}
