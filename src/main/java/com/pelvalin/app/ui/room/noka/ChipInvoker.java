/*
 * Compose content lambda that forwards the captured view model, flag, callback and index, together
 * with the composer and change mask, to one of two TarzLandKt drawing functions chosen by kind.
 */
package com.pelvalin.app.ui.room.noka;

public final class ChipInvoker implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final TarzLandViewModel owner;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function0 action;

    public final int index;

    public ChipInvoker(TarzLandViewModel tarzLandViewModel, boolean z, kotlin.jvm.functions.Function0 action, int i, int i2) {
        this.kind = i2;
        this.owner = tarzLandViewModel;
        this.enabled = z;
        this.action = action;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Only 0 picks drawTarzLandPanelAlias, and every other kind value, negatives included,
        // reaches drawTarzLandPanelEntry.
        switch (kind) {
            case 0:
                return TarzLandKt.drawTarzLandPanelAlias(this.owner, this.enabled, this.action, this.index, composer, changed);
            default:
                return TarzLandKt.drawTarzLandPanelEntry(this.owner, this.enabled, this.action, this.index, composer, changed);
        }
    }
}
