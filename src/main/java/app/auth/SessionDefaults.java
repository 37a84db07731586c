package app.auth;

public abstract class SessionDefaults {
    public static final j0.s_2 store = new j0.s_2();
    /**
     * currentState starts as null, so readers must handle having no value.
     */
    public static final Z.l0_2 currentState = Z.y_2.A(null);
}
