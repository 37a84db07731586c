/*
 * A Compose restart callback that redraws RoomScreenKt.seatItem for one seat with fifteen captured
 * values: the seat, its radius, state flags, name, two colors, id, index and tap handler. The
 * three stored changed masks are forwarded as seatItem's three mask arguments.
 */
package app.room3;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.pelvalin.app.data.net.SeatDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SeatComposeLambda implements Function2 {
    public final SeatDto seat;
    public final float radius;
    public final boolean isMuted;
    public final boolean isHost;
    public final String name;
    public final Color color;
    public final boolean highlighted;
    public final boolean selected;
    public final Color borderColor;
    public final Long seatId;
    public final boolean hasMic;
    public final boolean locked;
    public final int index;
    public final boolean speaking;
    public final Function0 onTap;
    /**
     * seatItem takes three masks, held here as changed, changed1 and changed2.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public SeatComposeLambda(SeatDto seatDto, float f, boolean z, boolean z2, String str, Color color2, boolean z3, boolean z4, Color color22, Long l, boolean z5, boolean z6, int i2, boolean z7, Function0 function0, int i3, int i4, int i5) {
        this.seat = seatDto;
        this.radius = f;
        this.isMuted = z;
        this.isHost = z2;
        this.name = str;
        this.color = color2;
        this.highlighted = z3;
        this.selected = z4;
        this.borderColor = color22;
        // Nullable Long, passed on as is.
        this.seatId = l;
        this.hasMic = z5;
        this.locked = z6;
        this.index = i2;
        this.speaking = z7;
        this.onTap = function0;
        this.changed = i3;
        this.changed1 = i4;
        this.changed2 = i5;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer cs = (Composer) a;
        ((Integer) b).getClass();
        // Only the first mask gets bit 0 set, the bit Compose reads as a forced recomposition; the
        // second goes through updateChangedFlags without it, and the third is passed raw.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Function0 function0 = this.onTap;
        RoomScreenKt.seatItem(this.seat, this.radius, this.isMuted, this.isHost, this.name, this.color, this.highlighted, this.selected, this.borderColor, this.seatId, this.hasMic, this.locked, this.index, this.speaking, function0, cs, n, n2, this.changed2);
        return Unit.INSTANCE;
    }
}
