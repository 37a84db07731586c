package com.pelvalin.app.ui.room.noka;

import I0.P_2;

public final class TripleInvoker implements kotlin.jvm.functions.Function3 {

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return TarzNokaSahnesiKt.measureLayout((P_2) obj, (I0.M_2) obj2, (h1.a) obj3);
    }
}
