package app.room;

import com.pelvalin.app.data.net.LuckyApi;
import com.pelvalin.app.data.net.RedPacketDto;

import app.room3.RedPacketComposables;
import app.room3.RoomMarker;
import app.room3.RoomViewModel;

/**
 * Kind 0 comes from the RoomViewModel constructor and kind 1 from the RedPacketDto one. Invoke
 * sends every kind other than 0 to VaultCard.
 */
public final class ComposeDispatchC implements f7.Function2 {
    // Selects which composable call invoke performs
    public final int kind;
    public final Object first;
    public final long number;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final boolean otherFlag;
    public final f7.Function0 action;
    public final Object fourth;
    public final int changed;

    /**
     * otherNumber is a boxed Long kept in second and may be null, unlike the primitive number.
     * otherAction goes to fourth and is read back as Function0.
     */
    public ComposeDispatchC(RedPacketDto redPacket, long number, Long otherNumber, RoomMarker marker, boolean flag, boolean otherFlag, f7.Function0 action, f7.Function0 otherAction, int changed) {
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
     * The callback goes in third and the modifier in fourth, matching the order case 0 reads them.
     */
    public ComposeDispatchC(RoomViewModel viewModel, LuckyApi api, long number, boolean flag, boolean otherFlag, f7.Function0 action, f7.Function1 callback, l0.s_2 modifier, int changed) {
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
        switch (this.kind) {
            case 0: {
                Z.Composer composer = (Z.Composer) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.C((RoomViewModel) this.first, (LuckyApi) this.second, this.number, this.flag, this.otherFlag, this.action, (f7.Function1) this.third, (l0.s_2) this.fourth, composer, Z.y_2.L(this.changed | 1));
                return R6.Unit.INSTANCE;
            }
            default: {
                Z.Composer composer = (Z.Composer) obj;
                ((Integer) obj2).intValue();
                RedPacketComposables.VaultCard((RedPacketDto) this.first, this.number, (Long) this.second, (RoomMarker) this.third, this.flag, this.otherFlag, this.action, (f7.Function0) this.fourth, composer, Z.y_2.L(this.changed | 1));
                return R6.Unit.INSTANCE;
            }
        }
    }
}
