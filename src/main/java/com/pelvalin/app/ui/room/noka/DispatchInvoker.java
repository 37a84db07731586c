/*
 * One-argument callback whose kind decides which TarzNokaSahnesiKt function gets the argument and
 * what type it is cast to: Long for 0 and 3, String for 1, Map for 2, and DrawScope otherwise.
 */
package com.pelvalin.app.ui.room.noka;

import java.util.Map;

public final class DispatchInvoker implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public DispatchInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.onLongChanged((Long) obj);
            case 1:
                return TarzNokaSahnesiKt.handleSelection((String) obj);
            case 2:
                return TarzNokaSahnesiKt.sendSeatMap((Map) obj);
            case 3:
                return TarzNokaSahnesiKt.requestLong((Long) obj);
            default:
                return TarzNokaSahnesiKt.buildTouchOverlay((androidx.compose.ui.graphics.drawscope.DrawScope) obj);
        }
    }
}
