/*
 * Click handler for a followed entry, chosen by kind. Kind 0 opens the entry's live room when it
 * has one and otherwise calls openUser with its user id. Any other kind opens the live room only
 * if there is one.
 */
package app.cylara.ui;

import com.pelvalin.app.data.net.FollowingItem;

import kotlin.jvm.functions.Function0;
import app.nav.AppNavigator;
import kotlin.Unit;

public final class FollowingClickAction implements Function0 {

    public final int kind;
    public final FollowingItem item;
    public final AppNavigator navigator;

    public FollowingClickAction(FollowingItem item, AppNavigator navigator, int kind) {
        this.kind = kind;
        this.item = item;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                FollowingItem fi = this.item;
                Number liveId = fi.getLiveRoomId();
                if (liveId != null) {
                    this.navigator.openRoom(liveId.longValue());
                } else {
                    this.navigator.openUser(fi.getUserId());
                }
                break;
            }
            // No fallback here: without a live room id the click has no effect.
            default: {
                Number liveId2 = this.item.getLiveRoomId();
                if (liveId2 != null) {
                    this.navigator.openRoom(liveId2.longValue());
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
