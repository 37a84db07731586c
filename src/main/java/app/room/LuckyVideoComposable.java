/*
 * Draws a TextButton whose click runs a remembered ModerationAction. The action is built from the
 * room video, the API client, the context, a timestamp and two pieces of state. The button is
 * enabled only while roomState holds false. The action is cached in the composition and replaced
 * only when one of its six keys changes, so clicks between those changes reuse the same instance.
 */
package app.room;

import android.content.Context;

import app.admin.ModerationAction;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RoomVideoDto;


public final class LuckyVideoComposable implements kotlin.jvm.functions.Function2 {
    public final RoomVideoDto roomVideo;
    /**
     * Passed into ModerationAction but not a remember key, so a different playState object alone
     * does not rebuild the action.
     */
    public final androidx.compose.runtime.MutableState playState;
    public final LuckyApi api;
    public final Context context;
    public final androidx.compose.runtime.MutableState roomState;
    public final kotlin.jvm.functions.Function0 onClick;
    /**
     * Compared by value through changed(long), so any different timestamp, for example 1000 after
     * 999, rebuilds the action.
     */
    public final long timestamp;
    public final kotlinx.coroutines.CoroutineScope scope;

    public LuckyVideoComposable(long timestamp, androidx.compose.runtime.MutableState roomState, androidx.compose.runtime.MutableState playState, Context context, LuckyApi api, RoomVideoDto roomVideo, kotlin.jvm.functions.Function0 function0, kotlinx.coroutines.CoroutineScope coroutineScope) {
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
        androidx.compose.runtime.Composer skippingComposer;
        // When the low two bits of the changed flags are 2 and the composer may skip, the button
        // is left as last drawn.
        if ((((Number)object2).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Unboxing needs a non-null Boolean in roomState; true disables the button and false
            // enables it.
            boolean bl2 = !(Boolean)this.roomState.getValue();
            androidx.compose.runtime.Composer composerImpl = composer;
            composerImpl.startReplaceGroup(624534964);
            // The checks are joined with | so all six run on each pass. The action is rebuilt only
            // when one of them reports a change, or when the slot still holds Composer.Empty.
            boolean bl3 = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.roomVideo) | composerImpl.changedInstance(this.api)
                    | composerImpl.changed(this.timestamp) | composerImpl.changedInstance(this.context) | composerImpl.changed(this.onClick);
            Object object4 = composerImpl.rememberedValue();
            if (bl3 || object4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                kotlin.jvm.functions.Function0 function0 = this.onClick;
                LuckyApi luckyApi = this.api;
                kotlinx.coroutines.CoroutineScope scope = this.scope;
                androidx.compose.runtime.MutableState mutableState = this.roomState;
                RoomVideoDto roomVideoDto = this.roomVideo;
                Context context = this.context;
                long l = this.timestamp;
                androidx.compose.runtime.MutableState mutableState2 = this.playState;
                // The action receives the MutableState objects rather than their current values,
                // together with the other six captured arguments.
                object4 = new ModerationAction(l, mutableState, mutableState2, context, luckyApi, roomVideoDto, function0, scope);
                composerImpl.updateRememberedValue(object4);
            }
            kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0)object4;
            // Closes the group opened with startReplaceGroup above; the two calls must stay paired
            // on this path.
            composerImpl.endReplaceGroup();
            // The report dialog's send label (LUCKY_ITEM is PlayerMenuItems' PLAYER_PRIMARY_ITEM, "Gönder").
            androidx.compose.material3.ButtonKt.TextButton(action, null, bl2, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PlayerMenuItems.PLAYER_PRIMARY_ITEM, composerImpl, 805306368, 506);
        }
        return kotlin.Unit.INSTANCE;
    }
}
