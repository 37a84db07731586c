package app.feed;

import Z.h0_2;

import x.H_2;

public final class VisibilityCheck implements kotlin.jvm.functions.Function0 {
    public final H_2 animation;
    public final h0_2 orbit;
    public final float radius;
    public final float scale;

    public VisibilityCheck(H_2 transition, h0_2 state, float f, float f2) {
        this.animation = transition;
        this.orbit = state;
        this.radius = f;
        this.scale = f2;
    }

    @Override
    public final Object invoke() {
        // Animated angle in radians plus the orbit's own offset.
        float floatValue = ((Number) this.animation.d.getValue()).floatValue() * 2.0f * 3.1415927f;
        // Negated so the sine term is subtracted. At angle 0 the result is simply scale > 0.
        float f = -this.radius;
        double d = floatValue + this.orbit.d();
        return Boolean.valueOf((((float) Math.cos(d)) * this.scale) + (((float) Math.sin(d)) * f) > 0.0f);
    }
}
