/*
 * Immutable value holding a position (x, y), a size and a twinkles flag, with field-by-field
 * equality, a matching hash and a toString of the form Star(x=…, y=…, size=…, twinkles=…).
 */
package app.feed;

public final class Star {
    public final float x;
    public final float y;
    public final float size;
    public final boolean twinkles;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Star)) {
            return false;
        }
        Star star = (Star) obj;
        // Float.compare treats two NaN values as equal and 0.0f and -0.0f as different, which
        // keeps equals in line with hashCode.
        return Float.compare(this.x, star.x) == 0 && Float.compare(this.y, star.y) == 0 && Float.compare(this.size, star.size) == 0 && this.twinkles == star.twinkles;
    }

    public Star(float f, float f2, float f3, boolean z) {
        this.x = f;
        this.y = f2;
        this.size = f3;
        this.twinkles = z;
    }

    public final int hashCode() {
        // Folds the fields with multiplier 31 in order x, y, size, twinkles: ((hash(x)*31 +
        // hash(y))*31 + hash(size))*31 + hash(twinkles).
        return Boolean.hashCode(this.twinkles) + (Float.hashCode(this.size) + (Float.hashCode(this.y) + Float.hashCode(this.x) * 31) * 31) * 31;
    }

    public final String toString() {
        float f = this.x;
        float f2 = this.y;
        float f3 = this.size;
        boolean z = this.twinkles;
        StringBuilder sb = new StringBuilder();
        sb.append("Star(x=");
        sb.append(f);
        sb.append(", y=");
        sb.append(f2);
        sb.append(", size=");
        sb.append(f3);
        sb.append(", twinkles=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
