package com.pelvalin.app.ui.room.noka;

import I0.Z_2;

import s0.A_2;

public final class KindedBinaryInvoker implements kotlin.jvm.functions.Function1 {

    public final int kind;

    public final Object arg;

    public KindedBinaryInvoker(int i, Object obj) {
        this.kind = i;
        this.arg = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // kind chooses both the target and the casts, so arg and obj must have that kind's types
        // or a ClassCastException follows. Every kind above 4 goes to storeSize.
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.applySpriteLayer((SpriteTransform) this.arg, (A_2) obj);
            case 1:
                return TarzNokaSahnesiKt.applyPlayerLayer((PlayerState) this.arg, (A_2) obj);
            case 2:
                return TarzLandKt.applyTransitionLayer((x.H_2) this.arg, (A_2) obj);
            case 3:
                return TarzNokaSahnesiKt.applyAnimatedLayer((x.c_2) this.arg, (A_2) obj);
            case 4:
                return TarzNokaSahnesiKt.placeContent((I0.a0_2) this.arg, (Z_2) obj);
            default:
                return TarzNokaSahnesiKt.storeSize((androidx.compose.runtime.MutableState) this.arg, (h1.l_2) obj);
        }
    }
}
