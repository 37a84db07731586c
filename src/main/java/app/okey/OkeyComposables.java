package app.okey;

/**
 * Holds shared lambda wrappers, built once in the static initializer.
 */
public abstract class OkeyComposables {
    public static final h0.d_2 headerLambda;
    public static final h0.d_2 openTableTitle;

    static {
        CreateRoomView$defaultRoomRow$57 createRoomView$defaultRoomRow$57 = CreateRoomView$defaultRoomRow$57.INSTANCE;
        headerLambda = new h0.d_2(-176421184, createRoomView$defaultRoomRow$57, false);
        OkeyComposableLambda okeyComposableLambda = OkeyComposableLambda.INSTANCE;
        // openTableTitle wraps index 0 of OkeyComposableLambda, the open-table title.
        openTableTitle = new h0.d_2(-2033912293, okeyComposableLambda, false);
    }
}
