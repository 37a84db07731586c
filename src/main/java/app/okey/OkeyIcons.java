package app.okey;

public abstract class OkeyIcons {
    /**
     * Wraps the collapse-arrow body, index 1 of OkeyComposableLambda, once for reuse.
     */
    public static final h0.d_2 arrowDownIcon = new h0.d_2(-1746749611, OkeyComposableLambda.COLLAPSE_ICON, false);
}
