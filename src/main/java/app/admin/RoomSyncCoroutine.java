package app.admin;

import app.sync.CollectionUtils;
import com.pelvalin.app.AppState;

/**
 * The field names are used as they stand: $bearerToken holds the AppState, and $uni holds the
 * scope later passed to syncRoomState.
 */
public final class RoomSyncCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlinx.coroutines.CoroutineScope $uni;
    public final AppState $bearerToken;
    public final androidx.compose.runtime.MutableState $sheetOpen;
    public final androidx.compose.runtime.MutableState $roomSync$delegate;
    public final androidx.compose.runtime.MutableState $uguu;

    public RoomSyncCoroutine(kotlinx.coroutines.CoroutineScope scope, AppState appState, androidx.compose.runtime.MutableState sheetOpen, androidx.compose.runtime.MutableState roomSync, androidx.compose.runtime.MutableState uguu, W6.e_2 completion) {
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
    public final W6.e_2 create(Object value, W6.e_2 completion) {
        androidx.compose.runtime.MutableState roomSync = this.$roomSync$delegate;
        androidx.compose.runtime.MutableState uguu = this.$uguu;
        return new RoomSyncCoroutine($uni, $bearerToken, $sheetOpen, roomSync, uguu, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RoomSyncCoroutine coroutine = (RoomSyncCoroutine) create((kotlinx.coroutines.CoroutineScope) value, (W6.e_2) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a suspended = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        androidx.compose.runtime.MutableState roomSync = this.$roomSync$delegate;
        androidx.compose.runtime.MutableState uguu = this.$uguu;
        kotlinx.coroutines.CoroutineScope scope = this.$uni;
        AppState appState = $bearerToken;
        // This body has no suspension point. It makes one syncRoomState call and completes with
        // Unit.
        CollectionUtils.syncRoomState($sheetOpen, roomSync, scope, appState, uguu);
        return kotlin.Unit.INSTANCE;
    }
}
