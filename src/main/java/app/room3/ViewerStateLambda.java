/*
 * A one-argument callback that takes a Boolean and stores a Triple of the viewer's user id,
 * display name and that Boolean into the captured state holder. Both kind branches do the same, so
 * kind does not change the result.
 */
package app.room3;

import androidx.compose.runtime.MutableState;
import com.pelvalin.app.data.net.RoomViewerDto;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewerStateLambda implements Function1 {
    public final RoomViewerDto viewer;
    public final MutableState state;
    public final int kind;

    public ViewerStateLambda(RoomViewerDto speaker, MutableState stateHolder, int n) {
        this.kind = n;
        this.viewer = speaker;
        this.state = stateHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState stateHolder = this.state;
        RoomViewerDto roomViewerDto = this.viewer;
        switch (this.kind) {
            case 0: {
                Boolean bl = (Boolean) obj;
                // Unboxing throws on null, so a null argument never reaches the Triple.
                bl.booleanValue();
                Triple triple = new Triple(roomViewerDto.getUserId(), roomViewerDto.getDisplayName(), bl);
                float baseDp = RoomScreenKt.baseDp;
                // Each call replaces the previous Triple; nothing else is kept.
                stateHolder.setValue(triple);
                return unit;
            }
            default: {
                Boolean bl = (Boolean) obj;
                bl.booleanValue();
                Triple triple = new Triple(roomViewerDto.getUserId(), roomViewerDto.getDisplayName(), bl);
                float baseDp = RoomScreenKt.baseDp;
                stateHolder.setValue(triple);
                return unit;
            }
        }
    }
}
