package app.arena;

public enum CountdownState {

    COUNTDOWN,
    RUNNING,
    ENDED;

    /**
     * Built once from values(), so every getEntries call returns this same object.
     */
    private static final Z6.a entries = Q7.d_2.t(values());

    public static Z6.a getEntries() {
        return entries;
    }
}
