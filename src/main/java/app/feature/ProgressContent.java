package app.feature;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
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
        Composer composer = (Composer) composerArg;
        // changedArg is ignored. The stored changed value, with its lowest bit set, goes through
        // updateChangedFlags, while flag and defaultMask pass through unchanged.
        NotificationUiKt.KeepScreenOn(this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
