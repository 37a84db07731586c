/*
 * Boolean test evaluated on demand: it turns the animated fraction into an angle, adds the orbit's
 * offset, and reports whether cos(angle)*scale − sin(angle)*radius is positive.
 */
package app.feed;

import androidx.compose.runtime.MutableFloatState;

import androidx.compose.runtime.State;

public final class VisibilityCheck implements kotlin.jvm.functions.Function0 {
    public final State animation;
    public final MutableFloatState orbit;
    public final float radius;
    public final float scale;

    public VisibilityCheck(State transition, MutableFloatState state, float f, float f2) {
        this.animation = transition;
        this.orbit = state;
        this.radius = f;
        this.scale = f2;
    }

    @Override
    public final Object invoke() {
        // Animated angle in radians plus the orbit's own offset.
        float floatValue = ((Number) this.animation.getValue()).floatValue() * 2.0f * 3.1415927f;
        float f = -this.radius;
        double d = floatValue + this.orbit.getFloatValue();
        // Example: at an angle of 0 this reduces to scale > 0; at π/2 it becomes −radius > 0, so
        // it holds only for a negative radius.
        return Boolean.valueOf((((float) Math.cos(d)) * this.scale) + (((float) Math.sin(d)) * f) > 0.0f);
    }
}
