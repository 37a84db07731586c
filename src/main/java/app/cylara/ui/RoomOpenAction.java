package app.cylara.ui;

import com.pelvalin.app.data.net.RoomListItem;

import app.function.Function0;
import app.nav.AppNavigator;
import app.util.Unit;

/**
 * When invoked, opens the room of the bound item.
 */
public final class RoomOpenAction implements Function0 {

    public final int kind;
    public final AppNavigator navigator;
    public final RoomListItem item;

    public RoomOpenAction(AppNavigator navigator, RoomListItem item, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        AppNavigator navigator = this.navigator;
        // All three kinds open the room with the bound item's id, so the kind does not change the
        // result.
        switch (kind) {
            case 0:
                long roomId = this.item.id;
                navigator.openRoom(roomId);
                break;
            case 1:
                long roomId2 = this.item.id;
                navigator.openRoom(roomId2);
                break;
            default:
                long roomId3 = this.item.id;
                navigator.openRoom(roomId3);
                break;
        }
        return Unit.INSTANCE;
    }
}
