/*
 * Replays one of three calls with a Composer whenever it is invoked; the kind chooses both the
 * target and the order in which the stored slots and the long are passed. Every branch unboxes the
 * passed Integer only to reject null, then feeds the stored changedFlags with bit 0 set through
 * updateChangedFlags.
 */
package app.room;

import app.earn.Tile;
import app.moments.ui.AppUtils;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RoomVideoDto;

import java.util.List;

/**
 * The Object slots carry different types per kind. Kind 0 takes a RoomVideoDto, LuckyApi and kotlin.jvm.functions.Function0,
 * kind 1 takes a String, Long and androidx.compose.ui.Modifier, and any other kind takes a Tile, androidx.compose.ui.Modifier and List. The
 * slot names fit only kind 0.
 */
public final class LuckyRoomActionInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object room;
    public final Object lucky;
    /**
     * The only primitive slot; it goes third in kind 0 and in the default branch, but second in
     * kind 1.
     */
    public final long value;
    public final Object callback;
    /**
     * Captured flags that replace the Integer argument of invoke.
     */
    public final int changedFlags;

    /**
     * Accepts any kind, so it can also build kind 1 or the default branch; slot types are not
     * checked until invoke.
     */
    public LuckyRoomActionInvoker(Object room, Object lucky, long value, Object callback, int changedFlags, int kind) {
        this.kind = kind;
        this.room = room;
        this.lucky = lucky;
        this.value = value;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * This constructor always builds kind 1, storing lucky as a Long and callback as an androidx.compose.ui.Modifier.
     */
    public LuckyRoomActionInvoker(String room, long value, Long lucky, androidx.compose.ui.Modifier callback, int changedFlags) {
        this.kind = 1;
        this.room = room;
        this.value = value;
        this.lucky = lucky;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object flagsObj) {
        int i = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        switch (i) {
            case 0: {
                ((Integer) flagsObj).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                android.support.v4.media.session.b_2.D((RoomVideoDto) this.room, (LuckyApi) this.lucky, this.value, (kotlin.jvm.functions.Function0) this.callback, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((Integer) flagsObj).intValue();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Kind 1 passes value before the Long slot, which reverses the order used by kind
                // 0.
                g0.c_2.l((String) this.room, this.value, (Long) this.lucky, (androidx.compose.ui.Modifier) this.callback, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((Integer) flagsObj).getClass();
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                long value = this.value;
                List list = (List) this.callback;
                // Here lucky goes second as the Modifier, and callback goes fourth, after value,
                // as the list.
                AppUtils.FamilyBanner((Tile) this.room, (androidx.compose.ui.Modifier) this.lucky, value, list, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
