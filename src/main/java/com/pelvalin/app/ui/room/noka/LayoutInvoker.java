/*
 * Compose content lambda that forwards a target object, modifier, width, height, composer and
 * change mask to one of three TarzTownKt functions selected by kind.
 */
package com.pelvalin.app.ui.room.noka;

public final class LayoutInvoker implements kotlin.jvm.functions.Function2 {

    public final Object target;

    public final androidx.compose.ui.Modifier modifier;

    public final int width;

    public final int height;

    public final int kind;

    /**
     * Kind is the last constructor argument, after width and height, so callers must pass the two
     * size ints first.
     */
    public LayoutInvoker(Object obj, androidx.compose.ui.Modifier modifier, int i, int i2, int i3) {
        this.kind = i3;
        this.target = obj;
        this.modifier = modifier;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The change mask is unboxed from an Integer, and null throws before any function is
        // called.
        int changed = ((Integer) obj2).intValue();
        // Kind 0 calls showHavaiFisekAlt and 1 calls showHavaiFisekStub, while every other value
        // calls showHavaiFisek.
        switch (kind) {
            case 0:
                return TarzTownKt.showHavaiFisekAlt(this.target, this.modifier, this.width, this.height, composer, changed);
            case 1:
                return TarzTownKt.showHavaiFisekStub(this.target, this.modifier, this.width, this.height, composer, changed);
            default:
                return TarzTownKt.showHavaiFisek(this.target, this.modifier, this.width, this.height, composer, changed);
        }
    }
}
