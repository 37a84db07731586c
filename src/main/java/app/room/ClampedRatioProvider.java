/*
 * Computes numerator/denominator as a float on each invoke and hands it, with bounds 0 and 1, to
 * CpUiUtils.coerceInFloat.
 */
package app.room;

import app.ui.cp.CpUiUtils;

public final class ClampedRatioProvider implements kotlin.jvm.functions.Function0 {
    public final long numerator;
    public final long denominator;

    public ClampedRatioProvider(long numerator, long denominator) {
        this.numerator = numerator;
        this.denominator = denominator;
    }

    @Override
    public final Object invoke() {
        // Casting the numerator first makes this float division, so 3 and 4 give 0.75 rather than
        // 0.
        return CpUiUtils.coerceInFloat((float) this.numerator / this.denominator, 0.0F, 1.0F);
    }
}
