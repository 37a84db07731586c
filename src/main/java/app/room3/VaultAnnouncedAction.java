/*
 * Hands the source room id from a VaultAnnouncedEvent to a one-argument callback.
 */
package app.room3;

import com.pelvalin.app.data.net.VaultAnnouncedEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VaultAnnouncedAction implements Function0 {

    public final int variant;
    public final Function1 onAnnounced;
    public final VaultAnnouncedEvent event;

    public VaultAnnouncedAction(Function1 onAnnounced, VaultAnnouncedEvent event, int variant) {
        this.variant = variant;
        this.onAnnounced = onAnnounced;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The id is read at call time and passed as a boxed Long; the callback's return
                // value is dropped and Unit is returned instead. Variant 1 and any other value run
                // the same steps.
                Long sourceRoomId = event.getSourceRoomId();
                onAnnounced.invoke(sourceRoomId);
                return Unit.INSTANCE;
            }
            case 1:
            default: {
                Long sourceRoomId = event.getSourceRoomId();
                onAnnounced.invoke(sourceRoomId);
                return Unit.INSTANCE;
            }
        }
    }
}
