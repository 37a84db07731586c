package app.room3;

/**
 * Plain mutable holder. state is null until something assigns it.
 */
public final class ViewModelHolder {
    public I0.x_2 state;
}
