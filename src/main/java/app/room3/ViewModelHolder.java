/*
 * Holds one mutable LayoutCoordinates value, which is null until it is assigned.
 */
package app.room3;

public final class ViewModelHolder {
    public androidx.compose.ui.layout.LayoutCoordinates state;
}
