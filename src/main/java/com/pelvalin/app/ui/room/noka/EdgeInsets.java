/*
 * Immutable holder of three float insets, start, top and end, which are set once and read through
 * getters.
 */
package com.pelvalin.app.ui.room.noka;

public final class EdgeInsets {

    public static final int stable = 0;

    private final float start;

    private final float top;

    private final float end;

    /**
     * Arguments map in order: f to start, f2 to top and f3 to end, with no bottom value.
     */
    public EdgeInsets(float f, float f2, float f3) {
        this.start = f;
        this.top = f2;
        this.end = f3;
    }

    public final float getEnd() {
        return this.end;
    }

    public final float getStart() {
        return this.start;
    }

    public final float getTop() {
        return this.top;
    }
}
