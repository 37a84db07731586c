package app.agency;

/**
 * Holds no state, so the single INSTANCE serves every caller.
 */
public final class NoOpAction implements f7.a {

    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final Object invoke() {
        return R6.D_2.a;
    }
}
