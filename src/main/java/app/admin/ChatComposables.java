/*
 * Holds one shared ComposableLambdaImpl, built once in the static initializer from
 * ComposableSingletons.Omega with a fixed key and the tracked flag false.
 */
package app.admin;

public abstract class ChatComposables {

    public static final androidx.compose.runtime.internal.ComposableLambdaImpl defaultLambda;


    static {
        ComposableSingletons componentSingletons = ComposableSingletons.Omega;
        defaultLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1818595537, false, componentSingletons);
    }
}
