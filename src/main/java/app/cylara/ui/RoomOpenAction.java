/*
 * Click action that opens a listed room. Every kind reads the captured RoomListItem's id and
 * passes it to AppNavigator.openRoom, so the kind value does not change the result. Unit is
 * returned.
 */
package app.cylara.ui;

import com.pelvalin.app.data.net.RoomListItem;

import kotlin.jvm.functions.Function0;
import app.nav.AppNavigator;
import kotlin.Unit;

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
        switch (kind) {
            case 0:
                long roomId = this.item.getId();
                navigator.openRoom(roomId);
                break;
            case 1:
                long roomId2 = this.item.getId();
                navigator.openRoom(roomId2);
                break;
            default:
                long roomId3 = this.item.getId();
                navigator.openRoom(roomId3);
                break;
        }
        return Unit.INSTANCE;
    }
}
