package app.ui.main;

/**
 * A pair of colours. Equality compares both through s0.s_2.d, and the hash is 31 * hash(a) +
 * hash(b). Keep the two consistent.
 */
public final class TabColor {
    public final long a;
    public final long b;

    public TabColor(long a, long b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TabColor)) {
            return false;
        }
        TabColor tabColor = (TabColor) obj;
        return s0.s_2.d(this.a, tabColor.a) && s0.s_2.d(this.b, tabColor.b);
    }

    @Override
    public final int hashCode() {
        int colorStatic = s0.s_2.i;
        return Long.hashCode(this.b) + (Long.hashCode(this.a) * 31);
    }

    @Override
    public final String toString() {
        return e.b_2.j("SekmeRenk(a=", s0.s_2.j(this.a), ", b=", s0.s_2.j(this.b), ")");
    }
}
