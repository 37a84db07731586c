/*
 * Click handler bound to one RocketAnnouncedEvent. Both variants pass the event's source room id
 * to onClick.
 */
package app.room3;

import com.pelvalin.app.data.net.RocketAnnouncedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RocketAnnouncedAction implements Function0 {
    public final /* synthetic */ int variant;
    public final /* synthetic */ Function1 onClick;
    public final /* synthetic */ RocketAnnouncedEvent event;

    public /* synthetic */ RocketAnnouncedAction(Function1 onClick, RocketAnnouncedEvent event, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RocketAnnouncedEvent rocketAnnouncedEvent = this.event;
        switch (this.variant) {
            case 0:
                // The id is passed as the boxed Long that getSourceRoomId returns.
                Long roomId = rocketAnnouncedEvent.getSourceRoomId();
                this.onClick.invoke(roomId);
                return Unit.INSTANCE;
            default:
                Long roomId2 = rocketAnnouncedEvent.getSourceRoomId();
                this.onClick.invoke(roomId2);
                return Unit.INSTANCE;
        }
    }
}
