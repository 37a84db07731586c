/*
 * Two-argument callback that takes a Long and a String and routes them by kind to one of four
 * TarzNokaSahnesiKt lookups, where kinds above 2 and negative kinds all reach nokaCardFor.
 */
package com.pelvalin.app.ui.room.noka;

public final class LookupInvoker implements kotlin.jvm.functions.Function2 {

    public final int kind;

    public LookupInvoker(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id is never unboxed here, so a null id is passed through to the lookup.
        Long id = (Long) obj;
        switch (kind) {
            case 0:
                return TarzNokaSahnesiKt.lookupNokaCard(id, (String) obj2);
            case 1:
                return TarzNokaSahnesiKt.getRoomSnapshot(id, (String) obj2);
            case 2:
                return TarzNokaSahnesiKt.nokaActionFor(id, (String) obj2);
            default:
                return TarzNokaSahnesiKt.nokaCardFor(id, (String) obj2);
        }
    }
}
