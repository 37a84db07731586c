package com.pelvalin.app.ui.room.noka;

public final class DeferredTimer implements f7.a {

    public final long timeout;

    public final PlayerState owner;

    public final Z.d0_2 config;

    public final Z.d0_2 fallback;

    public final int kind;

    public DeferredTimer(long j, PlayerState owner, Z.d0_2 config, Z.d0_2 fallback, int i) {
        this.kind = i;
        this.timeout = j;
        this.owner = owner;
        this.config = config;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // Both branches get the same four fields. Kind 0 renders the item row, and every other
        // kind builds the pointer action.
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.renderItemRow(timeout, owner, config, fallback);
            default:
                return TarzNokaSahnesiKt.buildPointerAction(timeout, owner, config, fallback);
        }
    }
}
