/*
 * Click action that passes either a room list item's id or the whole item to one callback, chosen
 * by kind.
 */
package app.admin;

import com.pelvalin.app.data.net.RoomListItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class RoomItemClickAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final RoomListItem item;

    public RoomItemClickAction(Function1 function1, RoomListItem roomListItem, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = roomListItem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RoomListItem roomListItem = this.item;
                Long l = roomListItem.getId();
                // Kind 0 passes the boxed Long id as getId returns it, without unboxing.
                this.callback.invoke(l);
                return Unit.INSTANCE;
            default:
                // Every other kind passes the item itself, so the callback must accept a
                // RoomListItem.
                this.callback.invoke(this.item);
                return Unit.INSTANCE;
        }
    }
}
