/*
 * An immutable form field description holding a label, an int keyboard code and a multi-line flag,
 * with equality and hashing over all three.
 */
package app.admin;

public final class CompanyField {
    public final String label;
    public final int keyboard;
    public final boolean multiLine;

    // set bits of defaults pick the default keyboard (bit 2) and multiLine (bit 4)
    public CompanyField(int keyboard, int defaults, String label, boolean multiLine) {
        // Example: keyboard 3, defaults 6 and multiLine true store keyboard 1 and multiLine false;
        // defaults 0 keeps both arguments.
        int keyboardValue = (defaults & 2) != 0 ? 1 : keyboard;
        boolean multiLineValue = (defaults & 4) != 0 ? false : multiLine;
        this.label = label;
        this.keyboard = keyboardValue;
        this.multiLine = multiLineValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompanyField)) {
            return false;
        }
        CompanyField that = (CompanyField) o;
        String otherLabel = that.label;
        // label must be non-null, or equals and hashCode throw NullPointerException.
        if (!this.label.equals(otherLabel)) {
            return false;
        }
        if (this.keyboard != that.keyboard) {
            return false;
        }
        return this.multiLine == that.multiLine;
    }

    @Override
    public final int hashCode() {
        // With label "a" (hash 97), keyboard 1 and multiLine false: (97*31+1)*31 is 93248, plus
        // 1237 from Boolean.hashCode(false), gives 94485.
        int result = label.hashCode() * 31;
        result = (result + Integer.hashCode(this.keyboard)) * 31;
        return Boolean.hashCode(multiLine) + result;
    }

    @Override
    public final String toString() {
        // Shows the keyboard by the name KeyboardTypeBridge maps its code to, not as the raw int.
        String keyboardName = KeyboardTypeBridge.keyboardTypeName(keyboard);
        StringBuilder builder = new StringBuilder("SirketAlani(etiket=");
        builder.append(label).append(", klavye=").append(keyboardName).append(", cokSatir=");
        return builder.append(multiLine).append(")").toString();
    }
}
