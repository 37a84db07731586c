package app.admin;

import app.sync.CollectionUtils;
import com.pelvalin.app.AppState;

/**
 * The field names are used as they stand: $bearerToken holds the AppState, and $uni holds the
 * scope later passed to syncRoomState.
 */
public final class RoomSyncCoroutine extends Y6.i_2 implements f7.e_2 {
    public final q7.w_2 $uni;
    public final AppState $bearerToken;
    public final Z.d0_2 $sheetOpen;
    public final Z.d0_2 $roomSync$delegate;
    public final Z.d0_2 $uguu;

    public RoomSyncCoroutine(q7.w_2 scope, AppState appState, Z.d0_2 sheetOpen, Z.d0_2 roomSync, Z.d0_2 uguu, W6.e_2 completion) {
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
        Z.d0_2 roomSync = this.$roomSync$delegate;
        Z.d0_2 uguu = this.$uguu;
        return new RoomSyncCoroutine($uni, $bearerToken, $sheetOpen, roomSync, uguu, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        RoomSyncCoroutine coroutine = (RoomSyncCoroutine) create((q7.w_2) value, (W6.e_2) completion);
        R6.D_2 unit = R6.D_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        X6.a suspended = X6.a.COROUTINE_SUSPENDED;
        E4.a.O(result);
        Z.d0_2 roomSync = this.$roomSync$delegate;
        Z.d0_2 uguu = this.$uguu;
        q7.w_2 scope = this.$uni;
        AppState appState = $bearerToken;
        // This body has no suspension point. It makes one syncRoomState call and completes with
        // Unit.
        CollectionUtils.syncRoomState($sheetOpen, roomSync, scope, appState, uguu);
        return R6.D_2.a;
    }
}
