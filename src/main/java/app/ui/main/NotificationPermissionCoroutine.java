/*
 * Suspend lambda that requests the notification permission once its conditions hold, launching the
 * request through the activity-result launcher; it neither waits for nor reads the user's answer.
 */
package app.ui.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.core.content.ContextCompat;
import com.pelvalin.app.AppState;

public final class NotificationPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppState appState;
    public final ManagedActivityResultLauncher permissionLauncher;

    public NotificationPermissionCoroutine(AppState appState, ManagedActivityResultLauncher permissionLauncher, Continuation continuation) {
        super(2, continuation);
        this.appState = appState;
        this.permissionLauncher = permissionLauncher;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotificationPermissionCoroutine(this.appState, this.permissionLauncher, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NotificationPermissionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        AppState appState = this.appState;
        // All three conditions must hold and are checked left to right: the room repository must
        // be configured, the device must run API 33 or later, where POST_NOTIFICATIONS is a
        // runtime permission, and the permission must not yet be granted (0 is
        // PERMISSION_GRANTED). When the repository is not configured or the device is older,
        // checkSelfPermission is never called.
        if (appState.getRoomRepository().isConfigured() && Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(appState.getAppContext(), "android.permission.POST_NOTIFICATIONS") != 0) {
            // The request is made again on each run of this coroutine while the permission stays
            // ungranted.
            this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return Unit.INSTANCE;
    }
}
