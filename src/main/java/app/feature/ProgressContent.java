package app.feature;

import app.notifications.NotificationUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContent implements Function2 {
    public final boolean flag;
    public final int changed;
    public final int defaultMask;

    public ProgressContent(boolean flag, int changed, int defaultMask) {
        this.flag = flag;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Z.m_2 composer = (Z.m_2) composerArg;
        // changedArg is ignored. The stored changed value, with its lowest bit set, goes through
        // Z.y_2.L, while flag and defaultMask pass through unchanged.
        NotificationUiKt.SyncViewVisibility(Z.y_2.L(this.changed | 1), this.flag, composer, this.defaultMask);
        return Unit.INSTANCE;
    }
}
