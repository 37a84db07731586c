package app.room;

import android.content.Context;

import app.admin.ModerationAction;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RoomVideoDto;

import V.R1_2;

/**
 * Renders the lucky menu item. It is enabled only while roomState holds false.
 */
public final class LuckyVideoComposable implements kotlin.jvm.functions.Function2 {
    public final RoomVideoDto roomVideo;
    public final androidx.compose.runtime.MutableState playState;
    public final LuckyApi api;
    public final Context context;
    public final androidx.compose.runtime.MutableState roomState;
    public final kotlin.jvm.functions.Function0 onClick;
    public final long timestamp;
    public final q7.w_2 scope;

    public LuckyVideoComposable(long timestamp, androidx.compose.runtime.MutableState roomState, androidx.compose.runtime.MutableState playState, Context context, LuckyApi api, RoomVideoDto roomVideo, kotlin.jvm.functions.Function0 function0, q7.w_2 coroutineScope) {
        this.scope = coroutineScope;
        this.roomVideo = roomVideo;
        this.api = api;
        this.timestamp = timestamp;
        this.context = context;
        this.onClick = function0;
        this.roomState = roomState;
        this.playState = playState;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)object;
        Z.r_2 skippingComposer;
        if ((((Number)object2).intValue() & 3) == 2 && (skippingComposer = (Z.r_2)composer).D()) {
            skippingComposer.V();
        } else {
            boolean bl2 = !(Boolean)this.roomState.getValue();
            Z.r_2 composerImpl = (Z.r_2)composer;
            composerImpl.b0(624534964);
            // The checks are joined with | so all six run on each pass. The action is rebuilt only
            // when one of them reports a change, or when the slot still holds Z.l_2.a.
            boolean bl3 = composerImpl.h(this.scope) | composerImpl.f(this.roomVideo) | composerImpl.h(this.api)
                    | composerImpl.e(this.timestamp) | composerImpl.h(this.context) | composerImpl.f(this.onClick);
            Object object4 = composerImpl.P();
            if (bl3 || object4 == Z.l_2.a) {
                kotlin.jvm.functions.Function0 function0 = this.onClick;
                LuckyApi luckyApi = this.api;
                q7.w_2 scope = this.scope;
                androidx.compose.runtime.MutableState mutableState = this.roomState;
                RoomVideoDto roomVideoDto = this.roomVideo;
                Context context = this.context;
                long l = this.timestamp;
                androidx.compose.runtime.MutableState mutableState2 = this.playState;
                // roomState and playState are passed as holders and are not keys. Their values
                // changing does not rebuild the action.
                object4 = new ModerationAction(l, mutableState, mutableState2, context, luckyApi, roomVideoDto, function0, scope);
                composerImpl.m0(object4);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)object4;
            composerImpl.p(false);
            R1_2.i(action, null, bl2, null, null, null, null, null, null, PlayerMenuItems.LUCKY_ITEM, composerImpl, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
