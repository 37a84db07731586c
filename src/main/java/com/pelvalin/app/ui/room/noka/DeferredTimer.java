/*
 * Zero-argument callback that captures a long, a PlayerState and two MutableStates, and passes
 * them to renderItemRow or buildPointerAction depending on kind.
 */
package com.pelvalin.app.ui.room.noka;

public final class DeferredTimer implements kotlin.jvm.functions.Function0 {

    public final long timeout;

    public final PlayerState owner;

    public final androidx.compose.runtime.MutableState config;

    public final androidx.compose.runtime.MutableState fallback;

    public final int kind;

    public DeferredTimer(long j, PlayerState owner, androidx.compose.runtime.MutableState config, androidx.compose.runtime.MutableState fallback, int i) {
        this.kind = i;
        this.timeout = j;
        this.owner = owner;
        this.config = config;
        this.fallback = fallback;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects renderItemRow, and every other kind value falls through to
        // buildPointerAction.
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.renderItemRow(timeout, owner, config, fallback);
            default:
                return TarzNokaSahnesiKt.buildPointerAction(timeout, owner, config, fallback);
        }
    }
}
