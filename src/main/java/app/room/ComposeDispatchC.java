/*
 * Replays one of two composable calls with arguments fixed at construction, including a long and
 * two booleans that have their own fields. Each constructor sets kind itself: the RoomViewModel
 * one selects kind 0 and the RedPacketDto one selects kind 1, which reaches VaultCard through the
 * default branch.
 */
package app.room;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RedPacketDto;

import app.room3.RedPacketComposables;
import app.room3.RoomMarker;
import app.room3.RoomViewModel;

public final class ComposeDispatchC implements kotlin.jvm.functions.Function2 {
    // Selects which composable call invoke performs
    public final int kind;
    public final Object first;
    /**
     * Passed as a primitive long in both branches, right after the leading objects.
     */
    public final long number;
    /**
     * LuckyApi for kind 0 and a boxed Long for kind 1; the cast leaves a null Long as null.
     */
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final boolean otherFlag;
    /**
     * Typed as Function0 in both layouts, so it is passed on without a cast.
     */
    public final kotlin.jvm.functions.Function0 action;
    /**
     * A Modifier for kind 0 and the second Function0 for kind 1.
     */
    public final Object fourth;
    public final int changed;

    /**
     * The marker goes into third and otherAction into fourth, the order VaultCard takes them after
     * action.
     */
    public ComposeDispatchC(RedPacketDto redPacket, long number, Long otherNumber, RoomMarker marker, boolean flag, boolean otherFlag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 otherAction, int changed) {
        this.kind = 1;
        this.first = redPacket;
        this.number = number;
        this.second = otherNumber;
        this.third = marker;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.action = action;
        this.fourth = otherAction;
        this.changed = changed;
    }

    /**
     * The Function1 goes into third and the Modifier into fourth, read in that order after action.
     */
    public ComposeDispatchC(RoomViewModel viewModel, LuckyApi api, long number, boolean flag, boolean otherFlag, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.Modifier modifier, int changed) {
        this.kind = 0;
        this.first = viewModel;
        this.second = api;
        this.number = number;
        this.flag = flag;
        this.otherFlag = otherFlag;
        this.action = action;
        this.third = callback;
        this.fourth = modifier;
        this.changed = changed;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        // Only 0 selects the first call; any other kind goes to VaultCard.
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.C((RoomViewModel) this.first, (LuckyApi) this.second, this.number, this.flag, this.otherFlag, this.action, (kotlin.jvm.functions.Function1) this.third, (androidx.compose.ui.Modifier) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                RedPacketComposables.VaultCard((RedPacketDto) this.first, this.number, (Long) this.second, (RoomMarker) this.third, this.flag, this.otherFlag, this.action, (kotlin.jvm.functions.Function0) this.fourth, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
