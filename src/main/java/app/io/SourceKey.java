/*
 * Holds an owner and a new y7.i_2 built with the given capacity, and it compares equal to every
 * other SourceKey with one shared hash code, so all instances count as the same key in a hash map.
 */
package app.io;

public final class SourceKey {

    public final SourceOwner owner;
    public final y7.i_2 buffer;

    public SourceKey(int capacity, SourceOwner owner) {
        this.owner = owner;
        int ignored = y7.j_2.a_2;
        this.buffer = new y7.i_2(capacity, 0);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof SourceKey;
    }

    @Override
    public final int hashCode() {
        return SourceKey.class.hashCode();
    }
}
