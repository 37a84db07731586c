/*
 * One-argument callback that unboxes a Long and passes it, with a captured state map and a State,
 * to lookupRecentName when kind is 0 and to formatName otherwise.
 */
package com.pelvalin.app.ui.room.noka;

public final class LongInvoker implements kotlin.jvm.functions.Function1 {

    public final androidx.compose.runtime.snapshots.SnapshotStateMap session;

    public final androidx.compose.runtime.State clock;

    public final int kind;

    public LongInvoker(androidx.compose.runtime.snapshots.SnapshotStateMap session, androidx.compose.runtime.State clock, int i) {
        this.kind = i;
        this.session = session;
        this.clock = clock;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException at longValue, before either function runs.
        Long value = (Long) obj;
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.lookupRecentName(session, clock, value.longValue());
            default:
                return TarzNokaSahnesiKt.formatName(session, clock, value.longValue());
        }
    }
}
