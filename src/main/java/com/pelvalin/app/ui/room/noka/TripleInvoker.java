/*
 * Stateless three-argument layout lambda that casts its arguments to MeasureScope, Measurable and
 * Constraints and delegates to TarzNokaSahnesiKt.measureLayout.
 */
package com.pelvalin.app.ui.room.noka;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public final class TripleInvoker implements kotlin.jvm.functions.Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return TarzNokaSahnesiKt.measureLayout((MeasureScope) obj, (Measurable) obj2, (Constraints) obj3);
    }
}
