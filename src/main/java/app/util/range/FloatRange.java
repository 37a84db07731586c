/*
 * Value type for a float interval whose equality and hashing treat all empty ranges as one value.
 */
package app.util.range;

/**
 * Closed range of floats; empty when the start is greater than the end.
 */
public final class FloatRange {
    public final float endInclusive;
    public final float start;

    public FloatRange(float f, float f2) {
        this.start = f;
        this.endInclusive = f2;
    }

    /**
     * Unboxes both arguments, so a null argument throws NullPointerException. The comparison is by
     * float value, not by box identity.
     */
    public static boolean lessOrEqual(Float f, Float f2) {
        return f.floatValue() <= f2.floatValue();
    }

    public final boolean isEmpty() {
        // The test is written as not start <= end so that a NaN bound makes the range empty,
        // because any comparison with NaN is false.
        return !(this.start <= this.endInclusive);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FloatRange) {
            if (!isEmpty() || !((FloatRange) obj).isEmpty()) {
                return this.start == ((FloatRange) obj).start && this.endInclusive == ((FloatRange) obj).endInclusive;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return isEmpty() ? -1 : (Float.hashCode(this.start) * 31) + Float.hashCode(this.endInclusive);
    }

    @Override
    public final String toString() {
        return this.start + ".." + this.endInclusive;
    }
}
