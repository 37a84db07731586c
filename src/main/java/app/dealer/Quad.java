package app.dealer;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class Quad {
    public final ImageVector a;
    public final String b;
    public final String c;
    public final Color d;

    public Quad(ImageVector a, String b, String c, Color d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Quad)) return false;
        Quad other = (Quad) obj;
        // Fields are compared without null checks, so a null field throws NullPointerException
        // here and in hashCode.
        if (!a.equals(other.a)) return false;
        if (!b.equals(other.b)) return false;
        if (!c.equals(other.c)) return false;
        if (!d.equals(other.d)) return false;
        return true;
    }

    /**
     * Only the packed value of d feeds the hash for d, so two d values that are equal under equals must also share
     * it.
     */
    @Override
    public final int hashCode() {
        int hash = a.hashCode();
        int res = (b.hashCode() + hash * 31) * 31;
        res = (c.hashCode() + res) * 31;
        res += d.hashCode();
        return res;
    }

    @Override
    public final String toString() {
        return "Quad(a=" + a + ", b=" + b + ", c=" + c + ", d=" + d + ")";
    }
}
