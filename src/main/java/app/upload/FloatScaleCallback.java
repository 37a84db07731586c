/*
 * Rescales each Float it receives along a straight line and returns Unit after calling the wrapped
 * callback.
 */
package app.upload;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Maps a progress fraction onto the range [start, end] and forwards it.
public final class FloatScaleCallback implements Function1 {
    public final float end;
    public final float start;
    public final Function1 callback;

    public FloatScaleCallback(Function1 callback, float start, float end) {
        this.callback = callback;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object value) {
        float fraction = (Float) value;
        float end = this.end;
        float start = this.start;
        // With start 0.2 and end 0.8, a fraction of 0.5 gives 0.6 * 0.5 + 0.2 = 0.5. Input outside
        // 0..1 is not clamped, so 1.5 gives 1.1. A non-Float argument fails the cast.
        float scaled = (end - start) * fraction + start;
        this.callback.invoke(scaled);
        return Unit.INSTANCE;
    }
}
