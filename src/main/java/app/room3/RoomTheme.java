/*
 * Stores an immutable value made of a code, a name and an image resource int, and compares
 * instances by all three.
 */
package app.room3;

public final class RoomTheme {
    public final String code;
    public final String name;
    public final int imageRes;

    public RoomTheme(String str, String str2, int i) {
        this.code = str;
        this.name = str2;
        this.imageRes = i;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoomTheme)) {
            return false;
        }
        RoomTheme roomTheme = (RoomTheme) obj;
        // code and name must be non-null, because equals is called on them.
        return this.code.equals(roomTheme.code) && this.name.equals(roomTheme.name) && this.imageRes == roomTheme.imageRes;
    }

    public final int hashCode() {
        // The hash combines as (code hash * 31 + name hash) * 31 + imageRes. With hashes 1 and 2
        // and imageRes 3, that gives 33 * 31 + 3 = 1026.
        return Integer.hashCode(this.imageRes) + (this.code.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("OdaTemasi(kod=");
        sb.append(this.code);
        sb.append(", ad=");
        sb.append(this.name);
        sb.append(", resim=");
        sb.append(this.imageRes);
        sb.append(")");
        return sb.toString();
    }
}
