/*
 * Computes a progress fraction, current divided by total and clamped to 0..1, and returns 1.0 when
 * total is zero or negative.
 */
package app.family;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public final class ProgressFraction implements Function0 {
    public final int total;
    public final int current;

    public ProgressFraction(int total, int current) {
        this.total = total;
        this.current = current;
    }

    @Override
    public final Object invoke() {
        // For example, total 4 and current 3 give 0.75, while current 6 gives 1.5, which is
        // clamped to 1.0.
        int total = this.total;
        // Without a total the progress counts as complete.
        return total > 0 ? RangesKt.coerceIn((float) this.current / total, 0.0F, 1.0F) : 1.0F;
    }
}
