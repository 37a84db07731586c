package app.admin;

/**
 * Built once when the class loads, so every caller shares these same instances. Each holds its
 * source lambda together with a fixed integer key and false.
 */
public abstract class ComposeLambdaHolder {

    public static final h0.d_2 lambda1 = new h0.d_2(680763551, ContentLambdas.lambda1, false);

    public static final h0.d_2 lambda2 = new h0.d_2(-9067939, ContentLambdas.lambda2, false);

    public static final h0.d_2 lambda3 = new h0.d_2(-61724104, LabelRenderer.lambda3, false);

    public static final h0.d_2 lambda4 = new h0.d_2(-1102970233, LabelRenderer.lambda4, false);

    public static final h0.d_2 lambda5 = new h0.d_2(588097036, LabelRenderer.lambda5, false);

    public static final h0.d_2 lambda6 = new h0.d_2(376315824, LabelRenderer.lambda6, false);

    public static final h0.d_2 lambda7 = new h0.d_2(-528478688, ContentLambdas.lambda7, false);

    public static final h0.d_2 lambda8 = new h0.d_2(-1218310178, ContentLambdas.lambda8, false);

    public static final h0.d_2 lambda9 = new h0.d_2(914362062, ContentLambdas.lambda9, false);

    public static final h0.d_2 lambda10 = new h0.d_2(1596802121, ContentLambdas.lambda10, false);

    public static final h0.d_2 lambda11 = new h0.d_2(-1700604302, ContentLambdas.lambda11, false);
}
