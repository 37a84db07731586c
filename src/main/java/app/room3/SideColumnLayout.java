/*
 * Immutable layout settings for a side column: button size, gap, overflow count and a game-mode
 * flag. Equality and hashing cover all four fields. A bitmask constructor fills in defaults for
 * the first three fields and always sets gameMode to false.
 */
package app.room3;


public final class SideColumnLayout {
    public final float buttonSize;
    public final float gap;
    public final int overflowCount;
    public final boolean gameMode;

    public /* synthetic */ SideColumnLayout(float buttonSize, float gap, int overflowCount, int defaultsMask) {
        // Mask bit 1 gives buttonSize 40, bit 2 gives gap 8 and bit 4 gives overflowCount 0. For
        // example, mask 3 with (0, 0, 5) yields (40, 8, 5, false).
        this((defaultsMask & 1) != 0 ? 40 : buttonSize, (defaultsMask & 2) != 0 ? 8 : gap, (defaultsMask & 4) != 0 ? 0 : overflowCount, false);
    }

    public final float getGap() {
        return this.gap;
    }

    public final float getButtonSize() {
        return this.buttonSize;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SideColumnLayout)) {
            return false;
        }
        SideColumnLayout sideColumnLayout = (SideColumnLayout) other;
        // Sizes are compared as Dp values are (Float.compare rather than ==), and all four fields must match.
        if (Float.compare(this.buttonSize, sideColumnLayout.buttonSize) == 0 && Float.compare(this.gap, sideColumnLayout.gap) == 0 && this.overflowCount == sideColumnLayout.overflowCount && this.gameMode == sideColumnLayout.gameMode) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31: ((button*31 + gap)*31 +
        // overflow)*31 + gameMode. Values that are equal always hash the same.
        return Boolean.hashCode(this.gameMode) + (Integer.hashCode(this.overflowCount) + (Float.hashCode(this.gap) + Float.hashCode(this.buttonSize) * 31) * 31) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The labels here differ from the field names; the sizes get a ".dp" suffix.
        return new StringBuilder("SagSutunDuzeni(dugme=").append(this.buttonSize).append(".dp").append(", ara=").append(this.gap).append(".dp").append(", tasan=").append(this.overflowCount)
                .append(", oyun=").append(this.gameMode).append(")").toString();
    }

    public SideColumnLayout(float buttonSize, float gap, int overflowCount, boolean gameMode) {
        this.buttonSize = buttonSize;
        this.gap = gap;
        this.overflowCount = overflowCount;
        this.gameMode = gameMode;
    }
}
