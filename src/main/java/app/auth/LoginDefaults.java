package app.auth;

public abstract class LoginDefaults {
    /**
     * flag is a plain static field, while flagState starts at Boolean.FALSE. Nothing here keeps
     * the two in step.
     */
    public static boolean flag;
    public static final Z.l0_2 flagState = Z.y_2.A(Boolean.FALSE);
}
