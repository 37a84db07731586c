package com.pelvalin.app.ui.room.noka;

public final class DeferredAction implements f7.a {

    public final f7.e_2 source;

    public final long timeout;

    public final PlayerState owner;

    public final Z.d0_2 config;

    public final int kind;

    public DeferredAction(f7.e_2 source, long j, PlayerState owner, Z.d0_2 config, int i) {
        this.kind = i;
        this.source = source;
        this.timeout = j;
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        // Both branches get the same four fields. Kind 0 builds the scene drag, and every other
        // kind calls invokeWithItem.
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.buildSceneDrag(source, timeout, owner, config);
            default:
                return TarzNokaSahnesiKt.invokeWithItem(source, timeout, owner, config);
        }
    }
}
