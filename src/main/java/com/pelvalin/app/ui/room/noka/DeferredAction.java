/*
 * Zero-argument callback that captures a Function2, a long, a PlayerState and a MutableState, and
 * hands all four to one of two TarzNokaSahnesiKt functions chosen by kind.
 */
package com.pelvalin.app.ui.room.noka;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function2 source;

    public final long timeout;

    public final PlayerState owner;

    public final androidx.compose.runtime.MutableState config;

    public final int kind;

    public DeferredAction(kotlin.jvm.functions.Function2 source, long j, PlayerState owner, androidx.compose.runtime.MutableState config, int i) {
        this.kind = i;
        this.source = source;
        this.timeout = j;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 is matched explicitly, so any other value reaches invokeWithItem.
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.buildSceneDrag(source, timeout, owner, config);
            default:
                return TarzNokaSahnesiKt.invokeWithItem(source, timeout, owner, config);
        }
    }
}
