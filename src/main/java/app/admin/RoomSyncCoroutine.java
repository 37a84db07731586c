package app.admin;

import com.pelvalin.app.AppState;

/**
 * The admin store's first load (StoreScreen's effect): its one call is R8's S6.o.f, which is
 * refreshCatalog (the kind, the message, the scope, the app, the list; FrameSaveJob makes it too).
 * The field names are used as they stand: $bearerToken holds the AppState, and $uni holds the
 * scope later passed to refreshCatalog.
 */
public final class RoomSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope $uni;
    public final AppState $bearerToken;
    public final androidx.compose.runtime.MutableState $sheetOpen;
    public final androidx.compose.runtime.MutableState $roomSync$delegate;
    public final androidx.compose.runtime.MutableState $uguu;

    public RoomSyncCoroutine(kotlinx.coroutines.CoroutineScope scope, AppState appState, androidx.compose.runtime.MutableState sheetOpen, androidx.compose.runtime.MutableState roomSync, androidx.compose.runtime.MutableState uguu, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.$uni = scope;
        this.$bearerToken = appState;
        this.$sheetOpen = sheetOpen;
        this.$roomSync$delegate = roomSync;
        this.$uguu = uguu;
    }

    /**
     * The value argument is ignored. Each call builds a fresh instance over the same captured
     * state objects.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        androidx.compose.runtime.MutableState roomSync = this.$roomSync$delegate;
        androidx.compose.runtime.MutableState uguu = this.$uguu;
        return new RoomSyncCoroutine($uni, $bearerToken, $sheetOpen, roomSync, uguu, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RoomSyncCoroutine coroutine = (RoomSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        androidx.compose.runtime.MutableState roomSync = this.$roomSync$delegate;
        androidx.compose.runtime.MutableState uguu = this.$uguu;
        kotlinx.coroutines.CoroutineScope scope = this.$uni;
        AppState appState = $bearerToken;
        // This body has no suspension point. It makes one refreshCatalog call and completes with
        // Unit.
        FrameUpdateKt.refreshCatalog($sheetOpen, roomSync, scope, appState, uguu);
        return kotlin.Unit.INSTANCE;
    }
}
