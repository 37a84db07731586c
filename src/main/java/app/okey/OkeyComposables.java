/*
 * Holds two static ComposableLambdaImpl wrappers, created once when the class initializes.
 * headerLambda wraps the shared CreateRoomView$defaultRoomRow$57 instance. openTableTitle wraps
 * OkeyComposableLambda.INSTANCE, which draws the table label. Each gets a fixed key and is created
 * untracked.
 */
package app.okey;

public abstract class OkeyComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl openTableTitle;

    static {
        CreateRoomView$defaultRoomRow$57 createRoomView$defaultRoomRow$57 = CreateRoomView$defaultRoomRow$57.INSTANCE;
        headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-176421184, false, createRoomView$defaultRoomRow$57);
        OkeyComposableLambda okeyComposableLambda = OkeyComposableLambda.INSTANCE;
        openTableTitle = new androidx.compose.runtime.internal.ComposableLambdaImpl(-2033912293, false, okeyComposableLambda);
    }
}
