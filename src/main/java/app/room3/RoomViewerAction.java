/*
 * Forwards one viewer's id, display name and avatar URL from a RoomViewerDto to a three-argument
 * callback.
 */
package app.room3;

import com.pelvalin.app.data.net.RoomViewerDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class RoomViewerAction implements Function0 {

    public final int variant;
    public final Function3 onViewer;
    public final RoomViewerDto dto;

    public RoomViewerAction(Function3 onViewer, RoomViewerDto dto, int variant) {
        this.variant = variant;
        this.onViewer = onViewer;
        this.dto = dto;
    }

    @Override
    public final Object invoke() {
        // The getters run at call time, so the callback gets the dto's values as they are then;
        // both variants do the same.
        switch (variant) {
            case 0:
                Long userId = dto.getUserId();
                onViewer.invoke(userId, dto.getDisplayName(), dto.getAvatarUrl());
                return Unit.INSTANCE;
            default:
                Long userId2 = dto.getUserId();
                onViewer.invoke(userId2, dto.getDisplayName(), dto.getAvatarUrl());
                return Unit.INSTANCE;
        }
    }
}
