package app.context;

// The argument is ignored; the base class always gets 2
public final class ConstructorHolder extends H2.e_2 {
    /**
     * Any argument, including null, gives the same base construction.
     */
    public ConstructorHolder(Object o) {
        super(2);
    }
}
