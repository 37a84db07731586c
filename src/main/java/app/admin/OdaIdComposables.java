package app.admin;

/**
 * Built once at class load. It wraps the shared roomIdLabel instance.
 */
public abstract class OdaIdComposables {
    public static final h0.d_2 odaIdLambda = new h0.d_2(458755288, InputPromptLambda.roomIdLabel, false);
}
