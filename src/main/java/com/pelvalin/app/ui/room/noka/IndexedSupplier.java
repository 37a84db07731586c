/*
 * Zero-argument factory whose index picks the result: 0 loads through TarzLandOpenCoroutine, while
 * 1 and 2 create seat or card state.
 */
package com.pelvalin.app.ui.room.noka;

public final class IndexedSupplier implements kotlin.jvm.functions.Function0 {

    public final int index;

    public IndexedSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0, 1 or 2 yields createSelectionState, negative values included.
        switch (index) {
            case 0:
                return TarzLandOpenCoroutine.load();
            case 1:
                return TarzNokaSahnesiKt.createSeatState();
            case 2:
                return TarzNokaSahnesiKt.createCardState();
            default:
                return TarzNokaSahnesiKt.createSelectionState();
        }
    }
}
