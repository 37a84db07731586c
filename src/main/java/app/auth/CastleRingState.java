/*
 * Immutable value holding a circle (center cx, cy and radius r), two long values simdi and alindi,
 * and two lists kaleler and yuruyusler, with value equality over all seven fields. The constructor
 * stores the list references as given, so changing those lists afterwards changes what equals and
 * hashCode return. toString labels its output "KaleCevre", not the class name.
 */
package app.auth;

import java.util.ArrayList;

public final class CastleRingState {
    public final float cx;
    public final float cy;
    public final float r;
    public final long simdi;
    public final long alindi;
    public final ArrayList kaleler;
    public final ArrayList yuruyusler;

    public CastleRingState(float cx, float cy, float r, long simdi, long alindi, ArrayList kaleler, ArrayList yuruyusler) {
        this.cx = cx;
        this.cy = cy;
        this.r = r;
        this.simdi = simdi;
        this.alindi = alindi;
        this.kaleler = kaleler;
        this.yuruyusler = yuruyusler;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CastleRingState)) {
            return false;
        }
        CastleRingState castleRingState = (CastleRingState) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode. ArrayList.equals compares the lists element by element, in order.
        return Float.compare(this.cx, castleRingState.cx) == 0 && Float.compare(this.cy, castleRingState.cy) == 0 && Float.compare(this.r, castleRingState.r) == 0 && this.simdi == castleRingState.simdi && this.alindi == castleRingState.alindi && this.kaleler.equals(castleRingState.kaleler) && this.yuruyusler.equals(castleRingState.yuruyusler);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold in field order cx, cy, r, simdi, alindi, kaleler, yuruyusler, built
        // from the same fields equals checks, so equal objects give equal hashes.
        return this.yuruyusler.hashCode() + ((this.kaleler.hashCode() + (((((Float.hashCode(this.cx) * 31 + Float.hashCode(this.cy)) * 31 + Float.hashCode(this.r)) * 31 + Long.hashCode(this.simdi)) * 31 + Long.hashCode(this.alindi)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "KaleCevre(cx=" + this.cx + ", cy=" + this.cy + ", r=" + this.r + ", simdi=" + this.simdi + ", alindi=" + this.alindi + ", kaleler=" + this.kaleler + ", yuruyusler=" + this.yuruyusler + ")";
    }
}
