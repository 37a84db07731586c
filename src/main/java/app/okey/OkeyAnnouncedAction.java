/*
 * Zero-argument action that gives the announced event's source room id, a Long that may be null,
 * to the stored callback.
 */
package app.okey;

import com.pelvalin.app.ui.room.okey.OkeyAnnouncedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OkeyAnnouncedAction implements Function0 {
    public final int index;
    public final Function1 onCallback;
    public final OkeyAnnouncedEvent event;

    public OkeyAnnouncedAction(Function1 function1, OkeyAnnouncedEvent okeyAnnouncedEvent, int i) {
        this.index = i;
        this.onCallback = function1;
        this.event = okeyAnnouncedEvent;
    }

    @Override
    public final Object invoke() {
        // Index 0 and every other index run the same call, so the value of index does not change
        // the result.
        switch (this.index) {
            case 0: {
                Long l = this.event.getSourceRoomId();
                this.onCallback.invoke(l);
                return Unit.INSTANCE;
            }
            default: {
                Long l2 = this.event.getSourceRoomId();
                this.onCallback.invoke(l2);
                return Unit.INSTANCE;
            }
        }
    }
}
