/*
 * Compose content lambda that captures a TarzLandViewModel, a modifier and two ints, then draws
 * one of four TarzLandKt entries chosen by kind, passing the composer and change mask along.
 */
package com.pelvalin.app.ui.room.noka;

public final class PanelInvoker implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public final TarzLandViewModel viewModel;

    public final androidx.compose.ui.Modifier modifier;

    public final int width;

    public final int height;

    /**
     * Kind is the final constructor argument, and width and height arrive as i and i2 before it.
     */
    public PanelInvoker(TarzLandViewModel tarzLandViewModel, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.viewModel = tarzLandViewModel;
        this.modifier = modifier;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The change mask must be a boxed Integer, and null throws before drawing.
        int changed = ((Integer) obj2).intValue();
        // Kind 0 draws the info entry, 1 the title entry and 2 the title alias, while every other
        // value draws the info alias.
        switch (kind) {
            case 0:
                return TarzLandKt.drawTarzLandInfoEntry(this.viewModel, this.modifier, this.width, this.height, composer, changed);
            case 1:
                return TarzLandKt.drawTarzLandTitleEntry(this.viewModel, this.modifier, this.width, this.height, composer, changed);
            case 2:
                return TarzLandKt.drawTarzLandTitleAlias(this.viewModel, this.modifier, this.width, this.height, composer, changed);
            default:
                return TarzLandKt.drawTarzLandInfoAlias(this.viewModel, this.modifier, this.width, this.height, composer, changed);
        }
    }
}
