/*
 * Immutable four-field value (ratio, speed, slots, phaseDeg) with field-by-field equality, a hash
 * built from the same fields, and a toString of the form Orbit(ratio=…, speed=…, slots=…,
 * phaseDeg=…).
 */
package app.feed;

public final class Orbit {
    public final float ratio;
    public final float speed;
    public final int slots;
    public final float phaseDeg;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Orbit)) {
            return false;
        }
        Orbit orbit = (Orbit) obj;
        // Float.compare is used rather than ==, so two NaN values count as equal and 0.0f differs
        // from -0.0f; this matches hashCode, which hashes each float's bit pattern.
        return Float.compare(this.ratio, orbit.ratio) == 0 && Float.compare(this.speed, orbit.speed) == 0 && this.slots == orbit.slots && Float.compare(this.phaseDeg, orbit.phaseDeg) == 0;
    }

    // The phase comes before the slot count in the argument list.
    public Orbit(float f, float f2, float f3, int i) {
        this.ratio = f;
        this.speed = f2;
        this.slots = i;
        this.phaseDeg = f3;
    }

    public final int hashCode() {
        float f = this.speed;
        // Folds the fields with multiplier 31 in field order: ((hash(ratio)*31 + hash(speed))*31 +
        // hash(slots))*31 + hash(phaseDeg).
        return Float.hashCode(this.phaseDeg) + (Integer.hashCode(this.slots) + (Float.hashCode(f) + Float.hashCode(this.ratio) * 31) * 31) * 31;
    }

    public final String toString() {
        float f = this.ratio;
        float f2 = this.speed;
        int i = this.slots;
        float f3 = this.phaseDeg;
        StringBuilder sb = new StringBuilder();
        sb.append("Orbit(ratio=");
        sb.append(f);
        sb.append(", speed=");
        sb.append(f2);
        sb.append(", slots=");
        sb.append(i);
        sb.append(", phaseDeg=");
        sb.append(f3);
        sb.append(")");
        return sb.toString();
    }
}
