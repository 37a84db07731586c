/*
 * Navigation clicks driven by AppState, chosen by kind. Kind 0 opens the room whose id is read
 * from session.lastSyncTime, if it is set. Kind 1 opens session.lastRoomId, or navigates to the
 * "tarzland" route when that is null. Any other kind leaves the current room.
 */
package app.cylara.ui;

import app.nav.AppNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.pelvalin.app.AppState;

public final class NavigationAction implements Function0 {

    public final int kind;
    public final AppState session;
    public final AppNavigator navigator;

    /**
     * @param session   {@link AppState} (lastRoomId/lastSyncTime).
     */
    public NavigationAction(AppState session, AppNavigator navigator, int kind) {
        this.kind = kind;
        this.session = session;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AppState session = this.session;
                AppNavigator nav = this.navigator;
                // A null value makes this click do nothing.
                Number lastSync = session.lastSyncTime;
                if (lastSync != null) {
                    long lastId = lastSync.longValue();
                    nav.openRoom(lastId);
                }
                return Unit.INSTANCE;
            case 1:
                AppState session2 = this.session;
                AppNavigator nav2 = this.navigator;
                Number lastRoomId = session2.lastRoomId;
                if (lastRoomId != null) {
                    long lastId = lastRoomId.longValue();
                    nav2.openRoom(lastId);
                } else {
                    // Fallback route when no last room id is stored.
                    nav2.getNavigator().navigate("tarzland");
                }
                return Unit.INSTANCE;
            default:
                // The current room is cleared first. The room route then leaves the back stack
                // only while the navigator still reports a current room id.
                this.session.getCurrentRoom().setValue(null);
                AppNavigator nav3 = this.navigator;
                if (nav3.getCurrentRoomId() != null) {
                    // The inclusive pop also removes the room destination itself, not just the
                    // entries above it.
                    nav3.getNavigator().popBackStack("room/{roomId}", true);
                }
                return Unit.INSTANCE;
        }
    }
}
