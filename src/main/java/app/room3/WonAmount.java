/*
 * Immutable RoomMarker carrying one long amount. It has value equality, a hash from Long.hashCode,
 * and a toString of the form Won(amount=N).
 */
package app.room3;


public final class WonAmount implements RoomMarker {
    public final long amount;

    public WonAmount(long amount) {
        this.amount = amount;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WonAmount)) {
            return false;
        }
        // Equal only to another WonAmount with the same amount. WonAmount(5) equals WonAmount(5),
        // but no other RoomMarker.
        return this.amount == ((WonAmount) other).amount;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Long.hashCode(this.amount);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Won(amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }
}
