package app.admin;

public abstract class ChatComposables {

    public static final h0.d_2 defaultLambda;


    static {
        ComposableSingletons componentSingletons = ComposableSingletons.Omega;
        // Built once in the static initializer and shared by every caller.
        defaultLambda = new h0.d_2(-1818595537, componentSingletons, false);
    }
}
