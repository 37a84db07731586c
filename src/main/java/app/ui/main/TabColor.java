package app.ui.main;

import app.palette.ThemeBridgeKt;

/**
 * A pair of colours. Equality compares both colour values, and the hash is 31 * hash(a) +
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
        return this.a == tabColor.a && this.b == tabColor.b;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.b) + (Long.hashCode(this.a) * 31);
    }

    @Override
    public final String toString() {
        return "SekmeRenk(a=" + ThemeBridgeKt.colorString(this.a) + ", b=" + ThemeBridgeKt.colorString(this.b) + ")";
    }
}
