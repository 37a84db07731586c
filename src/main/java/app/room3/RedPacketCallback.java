/*
 * Zero-argument action that, when run, passes one red packet or its id to a stored one-argument
 * callback; the index fixed at construction decides which.
 */
package app.room3;

import com.pelvalin.app.data.net.RedPacketDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Mode 1 passes the whole packet, the other modes pass only its id.
public final class RedPacketCallback implements Function0<Unit> {
    public final int index;
    /**
     * Raw Function1, so the compiler does not check that the callback accepts a Long for index 0
     * and the default, or a RedPacketDto for index 1; it must handle whatever the index sends.
     */
    public final Function1 callback;
    public final RedPacketDto redPacket;

    @Override
    public final Unit invoke() {
        switch (this.index) {
            case 0: {
                Long l = this.redPacket.getId();
                this.callback.invoke(l);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.redPacket);
                return Unit.INSTANCE;
            }
            default: {
                Long l2 = this.redPacket.getId();
                this.callback.invoke(l2);
                return Unit.INSTANCE;
            }
        }
    }

    public RedPacketCallback(Function1 function1, RedPacketDto redPacketDto, int i) {
        this.index = i;
        this.callback = function1;
        this.redPacket = redPacketDto;
    }
}
