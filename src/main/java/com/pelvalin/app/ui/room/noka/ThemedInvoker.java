/*
 * One-argument callback that casts its event to r0.b_2 and passes it, after ten captured values,
 * to NokaPointerHandler.dispatchTap, which produces the result.
 */
package com.pelvalin.app.ui.room.noka;

import androidx.compose.runtime.State;

public final class ThemedInvoker implements kotlin.jvm.functions.Function1 {

    public final j0.s_2 session;

    /**
     * A nullable boxed Long that is forwarded without a null check.
     */
    public final Long id;

    public final E0.z_2 block;

    public final c1_2 state;

    public final boolean enabled;

    public final androidx.compose.runtime.MutableIntState counter;

    /**
     * minScale and maxScale are forwarded exactly as given, and this class does not check their
     * order.
     */
    public final float minScale;

    public final float maxScale;

    public final androidx.compose.runtime.MutableState trigger;

    public final androidx.compose.runtime.MutableState target;

    public ThemedInvoker(j0.s_2 session, Long l, E0.z_2 block, c1_2 state, boolean z, androidx.compose.runtime.MutableIntState counter, float f, float f2, androidx.compose.runtime.MutableState trigger, androidx.compose.runtime.MutableState target) {
        this.session = session;
        this.id = l;
        this.block = block;
        this.state = state;
        this.enabled = z;
        this.counter = counter;
        this.minScale = f;
        this.maxScale = f2;
        this.trigger = trigger;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument of any other type throws ClassCastException before dispatchTap is called.
        r0.b_2 event = (r0.b_2) obj;
        return NokaPointerHandler.dispatchTap(this.session, this.id, this.block, this.state, this.enabled, this.counter, this.minScale, this.maxScale, this.trigger, this.target, event);
    }
}
