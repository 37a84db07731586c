package app.feature;

import V.B0_2;

import l0.p_2;
import l0.s_2;

import y0.f_2;

import Z.r_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final boolean compact;
    public final f_2 icon;
    public final long tint;

    public ToggleLambda(boolean compact, f_2 icon, long tint) {
        this.compact = compact;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits equal 2 and D() is true, only V() runs and B0_2.a is not called.
        if ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).D()) {
            ((r_2) composer).V();
        } else {
            boolean compact = this.compact;
            s_2 modifier = p_2.a;
            if (compact) {
                // In compact mode the modifier and 20 are passed to c_2.n; otherwise p_2.a is used
                // unchanged.
                modifier = androidx.compose.foundation.layout.c_2.n(modifier, 20);
            }
            B0_2.a(this.icon, "Bildirimler", modifier, this.tint, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
