/*
 * Immutable float pair; its readers here, StreamStateProvider and SortComparator, use only
 * offsetX.
 */
package app.family;

public final class Offset2D {
    public final float offsetX;
    public final float offsetY;

    public Offset2D(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

}
